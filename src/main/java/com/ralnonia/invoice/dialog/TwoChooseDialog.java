/*
 * Builds a centred confirmation box with a title, a subtitle, and cancel and confirm buttons, all
 * texts set through chained setters. Cancel reports 0 and confirm reports 1 to the callback, each
 * before dismissing. Dismissal clears the callback, so at most one answer reaches it. Closing by
 * outside touch or the back key reports nothing, so an explicit cancel can be told apart from
 * backing out.
 */
package com.ralnonia.invoice.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.base.SingleClick;
import com.ralnonia.invoice.util.function.Function;

public class TwoChooseDialog extends AppCompatDialog {

    private TextView tv_title;
    private TextView tv_subTitle;
    private TextView tv_cancel;
    private TextView tv_confirm;
    private View rootView;
    /**
     * Optional; when null, both buttons simply close the box.
     */
    private Function<Integer, Void> function;

    //构造器
    public TwoChooseDialog(Context context) {
        super(context, R.style.AlertNoActionBarDim);
        init(context);
    }


    public TwoChooseDialog setFunction(Function function) {
        this.function = function;
        return this;
    }

    /**
     * Accepts any Context; only the dialog's own context is used here, unlike the sibling dialogs
     * that need an Activity for the display width.
     */
    private void init(Context activity) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_two_choose, null);
        tv_title = (TextView) rootView.findViewById(R.id.tv_title);
        tv_subTitle = (TextView) rootView.findViewById(R.id.tv_subTitle);
        tv_cancel = (TextView) rootView.findViewById(R.id.tv_cancel);
        tv_confirm = (TextView) rootView.findViewById(R.id.tv_confirm);

        // Cancel reports 0 instead of closing silently, so callers can react to an explicit
        // refusal.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                if (function != null)
                    function.apply(0);
                dismiss();
            }
        });
        // Confirm reports 1, matching OneChooseDialog's single button.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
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
        //设置布局
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Display width comes through the dialog window's own WindowManager; three quarters of a
        // 720-pixel width gives 540, and fractions are truncated.
        params.width = (int) (getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.75f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Height wraps the text, so long subtitles grow the box rather than clip.
        window.setAttributes(params);
        //点击外部可以取消对话框
        setCanceledOnTouchOutside(true);
    }


    /**
     * Safe right after construction because init has already looked up every view; int overloads
     * expect string resource ids.
     */
    public TwoChooseDialog setDialogTitle(String title) {
        tv_title.setText(title);
        return this;
    }

    public TwoChooseDialog setDialogTitle(int title) {
        tv_title.setText(title);
        return this;
    }


    public TwoChooseDialog setDialogSubTitle(String title) {
        tv_subTitle.setText(title);
        return this;
    }

    public TwoChooseDialog setDialogSubTitle(int title) {
        tv_subTitle.setText(title);
        return this;
    }

    public TwoChooseDialog setCancel(String title) {
        tv_cancel.setText(title);
        return this;
    }

    public TwoChooseDialog setCancel(int title) {
        tv_cancel.setText(title);
        return this;
    }

    public TwoChooseDialog setConfirm(String title) {
        tv_confirm.setText(title);
        return this;
    }

    public TwoChooseDialog setConfirm(int title) {
        tv_confirm.setText(title);
        return this;
    }

    /**
     * Recolours both buttons together; there is no setter for just one.
     */
    public TwoChooseDialog setTextPurpleColor() {
        tv_cancel.setTextColor(Color.parseColor("#6B77E8"));
        tv_confirm.setTextColor(Color.parseColor("#6B77E8"));
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing after super.dismiss means a tap that slips in during closing finds no callback
        // and reports nothing.
        function = null;
    }
}
