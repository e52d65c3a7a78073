/*
 * Presents two share targets in a full-width sheet at the bottom and reports which one was tapped
 * to a callback the caller attaches. The WeChat row passes 0 and the Moments row passes 1. Each
 * passes its index before dismissing. Dismissal clears the callback, so each attached callback
 * hears at most one choice.
 */
package com.ralnonia.invoice.dialog;

import android.app.Activity;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.base.SingleClick;
import com.ralnonia.invoice.util.function.Function;

/**
 * @Description: 选择分享方式 弹出框
 */
public class ChooseShareWayDialog extends AppCompatDialog {

    private View rootView;
    /**
     * Optional; with no callback set, tapping a target only closes the sheet.
     */
    private Function<Integer, Void> function;

    private LinearLayout ll_weChat;
    private LinearLayout ll_moments;
    private ImageView iv_close;

    //构造器
    public ChooseShareWayDialog(Activity context) {
        super(context, R.style.AlertNoActionBarDim);
        init(context);
    }


    public ChooseShareWayDialog setFunction(Function function) {
        this.function = function;
        return this;
    }

    private void init(Activity activity) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_share, null);
        ll_weChat = (LinearLayout) rootView.findViewById(R.id.ll_weChat);
        ll_moments = (LinearLayout) rootView.findViewById(R.id.ll_moments);

        // Index 0 stands for the WeChat row, and the Moments listener below sends 1; callers
        // branch on these two values.
        ll_weChat.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                if (function != null)
                    function.apply(0);
                // Must follow apply, since dismiss sets the callback to null.
                dismiss();
            }
        });
        ll_moments.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                if (function != null)
                    function.apply(1);
                dismiss();
            }
        });
        setContentView(rootView);
        ButterKnife.bind(this, rootView);
        Window window = getWindow();
        //设置布局，宽度最大，位于底部
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // Also reached on cancel, so backing out leaves the callback unset rather than called.
        function = null;
    }
}
