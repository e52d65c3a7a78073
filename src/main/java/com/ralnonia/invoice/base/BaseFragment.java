/*
 * Base fragment that forwards toasts and progress-dialog calls to its host activity and maps
 * lifecycle changes onto onVisible and onInVisible hooks. onResume and onPause go through
 * onHiddenChanged, and setUserVisibleHint calls the hooks too, so a subclass may see the same hook
 * more than once. Launch helpers put a single extra under "intent_key_data", matching the host
 * activities' readers. RxBus subscriptions are keyed on the fragment and released in both
 * onDestroyView and onDestroy; tracked disposables are disposed in onDestroy.
 */
package com.ralnonia.invoice.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Unbinder;

import com.ralnonia.invoice.util.RxBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;

public class BaseFragment extends Fragment {
    protected boolean isInited = false;

    protected Handler mHandler;
    /**
     * ButterKnife
     */
    protected Unbinder mUnbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The main-looper handler lets background work post UI updates.
        super.onCreate(savedInstanceState);
        // 创建handler用于子线程刷新UI
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming is reported as becoming unhidden, which calls onVisible.
        onHiddenChanged(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing is reported as being hidden, which calls onInVisible.
        onHiddenChanged(true);
    }


    public void showToast(String text) {
        // Hosted by BaseActivity or BaseActivity1 (MainActivity). A detached fragment throws, and the
        // call is silently skipped.
        try {
            if (getActivity() instanceof BaseActivity1) ((BaseActivity1) getActivity()).showToast(text);
            else ((BaseActivity) getActivity()).showToast(text);
        } catch (Exception e) {

        }

    }

    public void showProgressBar() {
        try {
            // The host keeps the show count, so calls from fragments and their activity share one
            // dialog.
            if (getActivity() instanceof BaseActivity1) ((BaseActivity1) getActivity()).showProgressBar();
            else ((BaseActivity) getActivity()).showProgressBar();
        } catch (Exception e) {

        }

    }

    public void hideProgressBar() {
        try {
            // Each hide must match an earlier showProgressBar for the host's count to reach zero.
            if (getActivity() instanceof BaseActivity1) ((BaseActivity1) getActivity()).hideProgressBar();
            else ((BaseActivity) getActivity()).hideProgressBar();
        } catch (Exception e) {

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Under a pager this can fire before the view exists, so onVisible may run before
        // onCreateView.
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInVisible();
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onInVisible();
        } else {
            onVisible();
        }
    }

    protected void onVisible() {

    }

    protected void onInVisible() {

    }

    private ArrayList<Disposable> disposables = new ArrayList<>();

    protected final void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Unlike the activity version it returns nothing, so this subscription can only be released
     * through RxBus.unSubscribe on this fragment.
     */
    protected final <T> void doSubscribe(Class<T> type, Consumer<T> next, Consumer<Throwable> error) {
        RxBus.getInstance().doSubscribe(this, type, next, error);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Subscriptions are dropped when the view goes, so handlers never touch a destroyed view.
        // onDestroy repeats the call for fragments whose view was never created.
        RxBus.getInstance().unSubscribe(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().unSubscribe(this);
        // Entries already disposed, for example through removeDisposable, are skipped.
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

    protected void removeDisposable(Disposable disposable) {
        // The disposable is disposed but stays in the list; onDestroy skips it because it is
        // already disposed.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /***
     * 界面跳转
     *
     * @param clazz 需要跳转的界面
     */
    protected <T> void toNewActivity(Class<T> clazz) {
        // getActivity returns null once the fragment is detached, so this must be called while it
        // is attached.
        Activity ba = getActivity();
        ba.startActivity(new Intent(ba, clazz));
    }

    /***
     * 带参数值得界面跳转
     *
     * @param clazz 需要跳转的界面
     * @param data  需要传递的数据
     */
    protected <T> void toNewActivity(Class<T> clazz, Serializable data) {
        Activity ba = getActivity();
        Intent it = new Intent(ba, clazz);
        it.putExtra("intent_key_data", data);
        // Unlike the no-argument overload, this starts through the fragment itself, which also
        // requires it to be attached.
        startActivity(it);
    }


    /***
     * 带小的参数值得界面跳转
     *
     * @param clazz 需要跳转的界面
     * @param data  需要传递的数据
     */
    protected <T> void toNewActivity(Class<T> clazz, int data) {
        Activity ba = getActivity();
        Intent it = new Intent(ba, clazz);
        it.putExtra("intent_key_data", data);
        startActivity(it);
    }

    /***
     * 字符串界面跳转
     *
     * @param clazz 需要跳转的界面
     * @param data  需要传递的数据
     */
    protected <T> void toNewActivity(Class<T> clazz, String data) {
        Activity ba = getActivity();
        Intent it = new Intent(ba, clazz);
        it.putExtra("intent_key_data", data);
        startActivity(it);
    }

    /***
     * 带Bundle参数值得界面跳转
     *
     * @param clazz 需要跳转的界面
     * @param data  需要传递的数据
     */
    protected <T> void toNewActivity(Class<T> clazz, Bundle data) {
        Activity ba = getActivity();
        Intent it = new Intent(ba, clazz);
        it.putExtras(data);
        startActivity(it);
    }


    public void showToast1(String text) {
        // Uses the platform toast rather than the host's custom toast, so it does not cancel or
        // replace that toast.
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }
}
