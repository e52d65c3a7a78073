/*
 * Shows a centred progress box with no callback and no result. By default it cannot be closed by
 * touching outside, and callers may relax that through cancelable. All three constructors run the
 * same init after the superclass applies its theme or cancel settings, so the layout and gravity
 * are identical whichever one is used.
 */
package com.ralnonia.invoice.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.ralnonia.invoice.R;

/**
 * @Description: 进度提示框, 可以定义点击外部是否可以取消显示，否则，不可以点击外部取消
 */
public class ProgressbarDialog extends Dialog {

    private View rootView;

    //构造器
    public ProgressbarDialog(Activity context) {
        // The default theme is the no-dim variant, unlike the other dialogs, which pass the dim
        // style.
        super(context, R.style.AlertNoActionBarNoDim);
        init(context);
    }

    public ProgressbarDialog(Activity context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    public ProgressbarDialog(Activity context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }


    private void init(Activity activity) {
        // Inflates from the activity rather than the dialog's own themed context, so layout
        // attributes resolve against the activity theme.
        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_progressbar, null);
        setContentView(rootView);
        ButterKnife.bind(this, rootView);
        //设置布局
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);//控制dialog的位置
        WindowManager.LayoutParams params = window.getAttributes();
        // The attributes are written back unchanged; gravity is the only window change made here.
        window.setAttributes(params);
        //点击外部不可以取消对话框
        setCanceledOnTouchOutside(false);
    }

    /**
     * Affects outside touches only; whether the back key cancels is left to setCancelable, or to
     * the flag given to the third constructor.
     */
    public ProgressbarDialog cancelable(boolean b) {
        setCanceledOnTouchOutside(b);
        return this;
    }
}
