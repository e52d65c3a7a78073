/*
 * Base screen for swipe-back activities. In onCreate it locks portrait orientation, sets the
 * status bar mode, enables left-edge swipe-back and creates a main-thread handler. Other
 * activities are started with one extra stored under the key "intent_key_data", and the getIntent
 * readers fetch that same key on the receiving side. It also provides a reference-counted progress
 * dialog and a reusable custom toast. The runtime permission flow keeps one PermissionCall until
 * onRequestPermissionsResult reports to it. onDestroy unsubscribes this activity from RxBus,
 * disposes whatever was passed to addDisposable and unbinds ButterKnife.
 */
package com.ralnonia.invoice.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Unbinder;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.dialog.ProgressbarDialog;
import com.ralnonia.invoice.util.RxBus;
import com.ralnonia.invoice.util.statusbar.StatusBarUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class BaseActivity extends SwipeBackActivity {

    public Context mContext;

    public Handler mHander;
    /**
     * ButterKnife
     */
    protected Unbinder mUnbinder;
    protected ImageView iv_headLeft, iv_headRight;
    /**
     * Request code 110 marks this class's own permission requests, so onRequestPermissionsResult
     * can tell them from other codes, which it hands to super.
     */
    private final int permissionRequestCode = 110;
    protected TextView tv_headTitle, tv_headRight;

    /**
     * Only one pending callback is held: a second requestRunTimePermissions call before the result
     * arrives replaces the first, and only the second callback is told the outcome.
     */
    PermissionCall mPermissionCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white_CCFFFFFF);
        setSwipeBackEnable(true);
        // The swipe layout field is assigned here, so it stays null until onCreate has run.
        // Tracking is limited to the left edge, with an edge size of 200.
        mSwipeBackLayout = getSwipeBackLayout();
        mSwipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
        mSwipeBackLayout.setEdgeSize(200);
        mHander = new Handler(getMainLooper());
    }

    /**
     * Call this only after setContentView. findViewById returns null for any header id the layout
     * lacks, leaving that field null.
     */
    protected void initHeader() {
        iv_headLeft = (ImageView) findViewById(R.id.iv_headLeft);
        tv_headTitle = (TextView) findViewById(R.id.tv_headTitle);
        iv_headRight = (ImageView) findViewById(R.id.iv_headRight);
        tv_headRight = (TextView) findViewById(R.id.tv_headRight);
    }

    /***
     * 界面跳转
     *
     * @param clazz 需要跳转的界面
     */
    public <T> void toNewActivity(Class<T> clazz) {
        startActivity(new Intent(this, clazz));
    }

    /***
     * 带参数值得界面跳转
     *
     * @param clazz 需要跳转的界面
     * @param data  需要传递的数据
     */
    public <T> void toNewActivity(Class<T> clazz, String data) {
        // The string goes under "intent_key_data", which the target reads back with
        // getIntentString.
        Intent it = new Intent(this, clazz);
        it.putExtra("intent_key_data", data);
        startActivity(it);
    }

    /**
     * Bundle entries are merged as top-level extras, not under "intent_key_data", so the getIntent
     * readers only see them if the bundle itself uses that key.
     */
    protected <T> void toNewActivity(Class<T> clazz, Bundle data) {
        Intent it = new Intent(this, clazz);
        it.putExtras(data);
        startActivity(it);
    }

    /***
     * 带参数的Activity跳转需要获取返回结果的情况下调用此接口
     *
     * @param clz
     * @param data        传递的数据
     * @param requestCode startActivityForResult的requestCode
     */
    protected void toNewActivityForResult(Class<?> clz, Serializable data, int requestCode) {
        // The target reads the value with getIntentSerializable or getIntentData, and its result
        // comes back to onActivityResult with the same requestCode.
        Intent intent = new Intent(this, clz);
        intent.putExtra("intent_key_data", data);
        startActivityForResult(intent, requestCode);
    }

    /***
     * 获取传递的字符串值
     *
     * @return 传递的字符串值
     */
    protected String getIntentString() {
        // Returns null when the extra is absent.
        return getIntent().getStringExtra("intent_key_data");
    }


    /***
     * 获取传递的Int值
     *
     * @return 传递的Int值
     */
    protected int getIntentInt(int defValue) {
        // Returns defValue when no int extra is stored under the key.
        return getIntent().getIntExtra("intent_key_data", defValue);
    }

    /***
     * 获取传递的序列化对象,使用后需要强转成具体的数据对象
     *
     * @return 传递的对象
     */
    protected <T> T getIntentSerializable() {
        // Unchecked cast: a type mismatch only surfaces as a ClassCastException where the caller
        // assigns the result. It yields null when the extra is absent.
        return (T) getIntent().getSerializableExtra("intent_key_data");
    }

    /***
     * 获取传递的序列化对象,使用后需要强转成具体的数据对象
     *
     * @return 传递的对象
     */
    protected <T> T getIntentData() {
        // Behaves exactly like getIntentSerializable.
        return (T) getIntent().getSerializableExtra("intent_key_data");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().unSubscribe(this);
        // Only live disposables are disposed, and the list is then cleared, so a repeated call
        // finds nothing to do.
        if (disposables != null && disposables.size() > 0) {
            for (Disposable di : disposables) {
                if (di != null && !di.isDisposed()) {
                    di.dispose();
                }
            }
            disposables.clear();
        }
        if (mUnbinder != null)
            mUnbinder.unbind();
    }


    /**
     * Counts outstanding showProgressBar calls so that nested loaders share one dialog. For
     * example, show, show, hide leaves the count at 1 and the dialog visible; a second hide brings
     * it to 0 and dismisses it.
     */
    private volatile int showCount = 0;
    ProgressbarDialog progressDialog;

    public final void showProgressBar() {
        // The dialog is created lazily and reused until hideProgressBar drops it at count zero.
        if (progressDialog == null) {
            progressDialog = new ProgressbarDialog(this).cancelable(false);
        }
        showCount++;
        if (!progressDialog.isShowing()) {
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        // The listener is replaced on every call. Back dismisses the dialog without touching
        // showCount, and returning false lets the key event continue to default handling.
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    // 这里写返回键的操作
                    progressDialog.dismiss();
                }
                return false;
            }
        });
    }

    public final void hideProgressBar() {
        try {
            // Surplus hide calls are clamped at zero, so a later show still starts from a count of
            // 1.
            showCount--;
            if (showCount < 0) {
                showCount = 0;
            }
            if (showCount == 0 && progressDialog != null) {
                // The reference is cleared only if the dialog was still showing. After a back-key
                // dismissal the same instance is kept and shown again by the next showProgressBar.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            }
        } catch (Exception e) {

        }
    }

    private Toast mToast;
    private View toastView;

    private TextView toastTv;


    public final void showToast(String text) {
        try {

            // Cancelling the previous toast makes rapid calls replace each other instead of
            // queueing.
            if (mToast != null) {
                mToast.cancel();
            }
            // The custom layout is inflated once and then reused for every toast.
            if (toastView == null || toastTv == null) {
                toastView = LayoutInflater.from(this).inflate(R.layout.toast_layout, null);
                toastTv = (TextView) toastView.findViewById(R.id.tv_toastMsg);
            }
            toastTv.setText("          " + text + "         ");
            mToast = new Toast(this);
            // 17 is the value of Gravity.CENTER, so the toast is centred with no offset.
            mToast.setGravity(17, 0, 0);

            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.setView(toastView);
            mToast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private SwipeBackLayout mSwipeBackLayout;

    /**
     * 手机动态权限申请
     */
    public void requestRunTimePermissions(String[] permissions, PermissionCall call) {
        // A null or empty list returns at once, and no callback is made.
        if (permissions == null || permissions.length == 0) return;
        this.mPermissionCall = call;
        // Below API 23 (M) permissions are granted at install time, so success is reported
        // immediately.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (!checkPermissionGranted(permissions)) {
                requestPermission(permissions, permissionRequestCode);
            } else {
                mPermissionCall.requestSuccess();
            }
        } else {
            mPermissionCall.requestSuccess();
        }

    }

    /**
     * For a request that reaches the system dialog, exactly one of these methods is invoked when
     * the result arrives, and the callback is then released.
     */
    public interface PermissionCall {

        void requestSuccess();

        void refused();
    }

    /**
     * 检查该权限是否已经获取
     *
     * @return 如果该权限已经授权则返回true, 否则返回false
     */
    public boolean checkPermissionGranted(String... permissions) {
        // Returns true only if every permission is granted, stopping at the first denied one; an
        // empty array yields true.
        boolean result = true;
        for (String p : permissions) {
            int permission = ActivityCompat.checkSelfPermission(this, p);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                result = false;
                break;
            }
        }
        return result;
    }

    private boolean shouldShowRequestPermissionRationale(String[] permission) {

        // Returns true as soon as any one permission needs a rationale.
        boolean flag = false;
        for (String p : permission) {
            flag = ActivityCompat.shouldShowRequestPermissionRationale(this, p);
            if (flag) {
                break;
            }
        }
        return flag;
    }

    /**
     * 请求权限
     *
     * @param permission
     * @param requestCode
     */
    private void requestPermission(final String[] permission, final int requestCode) {
        // When a rationale is needed, the request is sent only after OK is tapped; closing the
        // dialog any other way sends no request, so the callback is never called. Both branches
        // end up using code 110 because the caller passes permissionRequestCode.
        if (shouldShowRequestPermissionRationale(permission)) {
            new AlertDialog.Builder(this).setTitle(R.string.attention)
                    .setMessage(R.string.content_to_request_permission)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(
                                    BaseActivity.this, permission, requestCode);
                        }
                    }).show();
        } else {
            //申请权限
            ActivityCompat.requestPermissions(this, permission, permissionRequestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == permissionRequestCode) {

            if (verifyPermissions(grantResults)) {

                mPermissionCall.requestSuccess();
                // Clearing the callback after reporting stops a stale callback from answering a
                // later request.
                mPermissionCall = null;
            } else {

                mPermissionCall.refused();
                mPermissionCall = null;
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 校验系统回调的授权结果
     *
     * @param grantResults 权限结果
     * @return true  权限通过
     */
    public boolean verifyPermissions(int[] grantResults) {
        // An empty result array, which the system sends when a request is interrupted, counts as a
        // refusal; any single denial also fails.
        if (grantResults.length < 1) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            } else {
                continue;
            }
        }
        return true;
    }


    private ArrayList<Disposable> disposables = new ArrayList<>();

    protected final <T> Disposable doSubscribe(Class<T> type, Consumer<T> next, Consumer<Throwable> error) {
        // The subscription is keyed on this activity, so RxBus.unSubscribe(this) in onDestroy can
        // find it. The returned Disposable is not added to the list here.
        return RxBus.getInstance().doSubscribe(this, type, next, error);
    }


    protected final void addDisposable(Disposable disposable) {
        // Disposables added here are disposed in onDestroy.
        disposables.add(disposable);
    }


}
