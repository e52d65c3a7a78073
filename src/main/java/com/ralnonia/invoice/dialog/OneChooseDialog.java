/*
 * Shows a centred message box with a title, a subtitle and a single confirm button, whose texts
 * and colour the caller sets through chained setters. Confirm reports 1 to the callback and then
 * dismisses. Dismissal clears the callback, so it fires at most once per attachment. By default an
 * outside touch or the back key also closes the box, with no report. setCancel can turn both off
 * so that confirm is the only way out.
 */
package com.ralnonia.invoice.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.util.function.Function;

/**
 * @Description: 只有一个按钮确定的对话框，点击外部可以取消
 */
public class OneChooseDialog extends AppCompatDialog {

    private TextView tv_title;
    private TextView tv_subTitle;
    private TextView tv_confirm;
    private View rootView;
    /**
     * Only ever called with 1; a null callback makes confirm a plain close button.
     */
    private Function<Integer, Void> function;

    //构造器
    public OneChooseDialog(Activity context) {
        super(context, R.style.AlertNoActionBarDim);
        init(context);
    }


    public OneChooseDialog setFunction(Function function) {
        this.function = function;
        return this;
    }

    private void init(Activity activity) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_one_choose, null);
        //加载xml文件中对应的控件
        tv_title = (TextView) rootView.findViewById(R.id.tv_title);
        tv_subTitle = (TextView) rootView.findViewById(R.id.tv_subTitle);
        tv_confirm = (TextView) rootView.findViewById(R.id.tv_confirm);
        // Confirm sends 1, the same value TwoChooseDialog sends for its confirm button, so a
        // callback written for either dialog reads confirmation alike.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (function != null)
                    function.apply(1);
                dismiss();
            }
        });
        setContentView(rootView);
        ButterKnife.bind(this, rootView);
        //设置布局
        Window window = getWindow();
        //设置对话框大小
        WindowManager.LayoutParams params = window.getAttributes();
        //宽是屏幕的0.75
        params.width = (int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 0.75f);
        //对话框高度根据控件自动变化
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Width is three quarters of the display width truncated to an int: 1080 pixels give 810,
        // and 1081 pixels give 810 (from 810.75).
        window.setAttributes(params);
        //点击外部可以取消对话框
        setCanceledOnTouchOutside(true);
    }


    /**
     * One flag drives both outside touch and the back key; false leaves confirm as the only exit,
     * true restores both.
     */
    public OneChooseDialog setCancel(boolean target) {
        this.setCanceledOnTouchOutside(target);
        this.setCancelable(target);
        return this;
    }


    /**
     * Text setters work right after construction because init fills the views in the constructor;
     * the int overloads take string resource ids, not numbers to display.
     */
    public OneChooseDialog setDialogTitle(String title) {
        tv_title.setText(title);
        return this;
    }

    public OneChooseDialog setDialogTitle(int title) {
        tv_title.setText(title);
        return this;
    }


    public OneChooseDialog setDialogSubTitle(String title) {
        tv_subTitle.setText(title);
        return this;
    }

    public OneChooseDialog setDialogSubTitle(int title) {
        tv_subTitle.setText(title);
        return this;
    }

    public OneChooseDialog setConfirm(String title) {
        tv_confirm.setText(title);
        return this;
    }

    public OneChooseDialog setConfirm(int title) {
        tv_confirm.setText(title);
        return this;
    }

    /**
     * 紫色字体
     */
    public OneChooseDialog serTextColorPurple() {
        // Only the confirm button is recoloured; the title and subtitle keep their layout colours.
        tv_confirm.setTextColor(Color.parseColor("#6B77E8"));
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs for confirm, outside touch and back alike, so only the confirm path ever reaches
        // the callback before it is cleared.
        function = null;
    }
}
