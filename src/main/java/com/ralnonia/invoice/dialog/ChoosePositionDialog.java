/*
 * Offers nine position choices in a full-width sheet at the bottom of the screen and reports the
 * picked one as a zero-based index to a callback set by the caller. Every choosing row follows the
 * same order: call the callback if present, then dismiss. The overridden dismiss drops the
 * callback. This means a choice is reported at most once per callback, and an instance shown again
 * reports nothing until setFunction is called again. The cancel row, an outside touch and the back
 * key all close the dialog without any report.
 */
package com.ralnonia.invoice.dialog;

import android.app.Activity;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.base.SingleClick;
import com.ralnonia.invoice.util.function.Function;

/**
 * @Description: 选择位置的弹出框
 */
public class ChoosePositionDialog  extends AppCompatDialog implements View.OnClickListener {

    private View rootView;
    /**
     * Null-checked before every call, so showing the dialog without a callback is allowed and just
     * closes on any choice.
     */
    private Function<Integer, Void> function;

    //构造器
    public ChoosePositionDialog(Activity context) {
        super(context, R.style.AlertNoActionBarDim);
        init(context);
    }


    public ChoosePositionDialog setFunction(Function function){
        this.function=function;
        return this;
    }

    private void init(Activity activity) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_choose_position, null);
        // Each row sends its number minus one: tv1 sends 0, tv5 sends 4, tv9 sends 8. Callers must
        // map indexes, not ids, so changing this pairing changes what every caller receives.
        rootView.findViewById(R.id.tv1).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                if(function!=null)
                    function.apply(0);
                // Order matters: apply runs before dismiss because dismiss nulls the callback, and
                // swapping the two lines would make every choice silent.
                dismiss();
            }
        });

        rootView.findViewById(R.id.tv2).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                if(function!=null)
                    function.apply(1);
                dismiss();
            }
        });
        rootView.findViewById(R.id.tv3).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                if(function!=null)
                    function.apply(2);
                dismiss();
            }
        });
        rootView.findViewById(R.id.tv4).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                if(function!=null)
                    function.apply(3);
                dismiss();
            }
        });
        rootView.findViewById(R.id.tv5).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                if(function!=null)
                    function.apply(4);
                dismiss();
            }
        });
        rootView.findViewById(R.id.tv6).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                if(function!=null)
                    function.apply(5);
                dismiss();
            }
        });
        rootView.findViewById(R.id.tv7).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                if(function!=null)
                    function.apply(6);
                dismiss();
            }
        });
        rootView.findViewById(R.id.tv8).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                if(function!=null)
                    function.apply(7);
                dismiss();
            }
        });
        rootView.findViewById(R.id.tv9).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                if(function!=null)
                    function.apply(8);
                dismiss();
            }
        });
        // Cancel sends no index, so the callback never learns that the user backed out; callers
        // needing that must watch dismissal separately.
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(rootView);
        ButterKnife.bind(this, rootView);
        //设置布局
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is a fixed pixel count read from the default display once, here at construction,
        // rather than MATCH_PARENT, so it does not follow later changes in display width.
        params.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        // Height wraps the nine rows plus cancel instead of filling the screen, so the area above
        // the sheet stays touchable for outside cancellation.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // Touching outside closes the dialog through dismiss, clearing the callback without
        // sending an index.
        setCanceledOnTouchOutside(true);
    }

    @Override
    @SingleClick
    public void onClick(View v) {

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing after super.dismiss releases the caller's callback once the window is gone, and
        // blocks late clicks from firing it.
        function=null;
    }
}
