/*
 * Base screen for plain AppCompat activities without the swipe-back, orientation or status bar
 * setup. In onCreate it only stores the context and creates a main-thread handler. It offers the
 * same launch helpers keyed on "intent_key_data", the counted progress dialog, the custom toast
 * and the single-callback permission flow as the swipe-back base. Its permission result handler
 * returns quietly when no callback is pending. onDestroy unsubscribes from RxBus, disposes the
 * disposables passed to addDisposable and unbinds ButterKnife.
 */
package com.ralnonia.invoice.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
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

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

public class BaseActivity1 extends AppCompatActivity {

    public Context mContext;

    public Handler mHander;
    /**
     * ButterKnife
     */
    protected Unbinder mUnbinder;
    protected ImageView iv_headLeft, iv_headRight;
    /**
     * Code 110 identifies this class's permission requests; results with any other code are passed
     * to super.
     */
    private final int permissionRequestCode = 110;
    protected TextView tv_headTitle, tv_headRight;

    /**
     * Holds the single pending permission callback, which a newer request overwrites.
     */
    PermissionCall mPermissionCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mHander = new Handler(getMainLooper());

    }

    /**
     * Must run after setContentView; an id missing from the layout leaves its field null.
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
    protected <T> void toNewActivity(Class<T> clazz, String data) {
        Intent it = new Intent(this, clazz);
        it.putExtra("intent_key_data", data);
        startActivity(it);
    }

    /**
     * The bundle's entries become top-level extras, so the getIntent readers see them only if a
     * key equals "intent_key_data".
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
        // Pairs with getIntentSerializable on the target; the result returns through
        // onActivityResult with requestCode.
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
        return getIntent().getStringExtra("intent_key_data");
    }

    /***
     * 获取传递的序列化对象,使用后需要强转成具体的数据对象
     *
     * @return 传递的对象
     */
    protected <T> T getIntentSerializable() {
        // Unchecked cast to whatever type the caller assigns it to; null when the extra is
        // missing.
        return (T) getIntent().getSerializableExtra("intent_key_data");
    }

    /***
     * 获取传递的序列化对象,使用后需要强转成具体的数据对象
     *
     * @return 传递的对象
     */
    protected <T> T getIntentData() {
        // Same lookup as getIntentSerializable.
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
        // Already-disposed entries are skipped, and clearing the list makes a second pass a no-op.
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
     * The number of unmatched showProgressBar calls; the dialog closes only when this returns to
     * zero.
     */
    private volatile int showCount = 0;
    ProgressbarDialog progressDialog;

    public final void showProgressBar() {
        // Built once and reused until hideProgressBar discards it.
        if (progressDialog == null) {
            progressDialog = new ProgressbarDialog(this).cancelable(false);
        }
        showCount++;
        if (!progressDialog.isShowing()) {
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        // Reset on every show. Back closes the dialog but leaves showCount unchanged; returning
        // false keeps default key handling.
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
            // Decrementing below zero is clamped, so unbalanced hides cannot push the count
            // negative. For example, with a count of 2, one hide leaves the dialog up and the next
            // one dismisses it.
            showCount--;
            if (showCount < 0) {
                showCount = 0;
            }
            if (showCount == 0 && progressDialog != null) {
                // A dialog already closed by back is not nulled here, and the same instance is
                // shown again later.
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

            // The prior toast is cancelled so the newest message shows at once.
            if (mToast != null) {
                mToast.cancel();
            }
            // The view is inflated on first use only and then shared by all later toasts.
            if (toastView == null || toastTv == null) {
                toastView = LayoutInflater.from(this).inflate(R.layout.toast_layout, null);
                toastTv = (TextView) toastView.findViewById(R.id.tv_toastMsg);
            }
            toastTv.setText("          " + text + "         ");
            mToast = new Toast(this);
            // 17 equals Gravity.CENTER.
            mToast.setGravity(17, 0, 0);

            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.setView(toastView);
            mToast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 手机动态权限申请
     */
    public void requestRunTimePermissions(String[] permissions, PermissionCall call) {
        // A null or empty list exits before the callback is stored, so nothing is reported.
        if (permissions == null || permissions.length == 0) return;
        this.mPermissionCall = call;
        // On API 23 and up the request goes out only for permissions not yet granted; older
        // versions report success directly.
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
        // True only when every permission is granted; an empty array gives true.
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

        // True if at least one permission calls for a rationale.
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
        // With a rationale, the request is sent only from the OK button. If the dialog is closed
        // another way, no result arrives and the callback stays pending until it is replaced.
        if (shouldShowRequestPermissionRationale(permission)) {
            new AlertDialog.Builder(this).setTitle(R.string.attention)
                    .setMessage(R.string.content_to_request_permission)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(
                                    BaseActivity1.this, permission, requestCode);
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
            // With no pending callback, the result is ignored rather than dereferencing null.
            if (mPermissionCall == null) return;

            if (verifyPermissions(grantResults)) {

                mPermissionCall.requestSuccess();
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
        // An empty result array, as from an interrupted request, is treated as a refusal.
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

    View cl;
    private SwipeBackLayout mSwipeBackLayout;

    private ArrayList<Disposable> disposables = new ArrayList<>();

    /**
     * Keyed on this activity so the RxBus unSubscribe call in onDestroy releases it. The returned
     * Disposable is not tracked unless passed to addDisposable.
     */
    protected final <T> Disposable doSubscribe(Class<T> type, Consumer<T> next, Consumer<Throwable> error) {
        return RxBus.getInstance().doSubscribe(this, type, next, error);
    }


    protected final void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
