/*
 * Shows a full-width selection sheet pinned to the bottom of the screen with five choices and a
 * cancel entry, and reports which choice was tapped to a callback as a zero-based index from 0 to
 * 4. The constructor inflates the layout, wires every listener and sizes the window in one pass,
 * so a caller only adds setFunction before show. Every choice and cancel close the dialog, and
 * closing also clears the callback, so a reused instance needs setFunction again.
 */
package com.ralnonia.invoice.dialog;

import android.app.Activity;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

import butterknife.ButterKnife;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.base.SingleClick;
import com.ralnonia.invoice.util.function.Function;

public class ChooseCampanyDialog extends AppCompatDialog implements OnClickListener {


    private View rootView;
    /**
     * May be null; each choice checks it first, so a dialog shown without a callback just closes
     * on a tap.
     */
    private Function<Integer, Void> function;


    public ChooseCampanyDialog(Activity context) {
        super(context, R.style.AlertNoActionBarDim);
        init(context);

    }

    /**
     * Returns this so calls can chain, e.g. new
     * ChooseCampanyDialog(activity).setFunction(f).show().
     */
    public ChooseCampanyDialog setFunction(Function function) {
        this.function = function;
        return this;
    }

    private void init(Activity context) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        rootView = inflater.inflate(R.layout.dialog_choose_company, null);
        rootView.findViewById(R.id.tv1).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // The index comes from the tapped view alone, tv1 giving 0 up to tv5 giving 4; the
                // callback must run before dismiss because dismiss nulls the field.
                if (function != null)
                    function.apply(0);
                dismiss();
            }
        });
        rootView.findViewById(R.id.tv2).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                if (function != null)
                    function.apply(1);
                dismiss();
            }
        });

        rootView.findViewById(R.id.tv3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (function != null)
                    function.apply(2);
                dismiss();
            }
        });

        rootView.findViewById(R.id.tv4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (function != null)
                    function.apply(3);
                dismiss();
            }
        });

        rootView.findViewById(R.id.tv5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (function != null)
                    function.apply(4);
                dismiss();
            }
        });

        // Cancel closes without calling the callback, so the caller gets no index.
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();

            }
        });


        setContentView(rootView);
        ButterKnife.bind(this, rootView);
        Window win = getWindow();
        win.setGravity(Gravity.BOTTOM);
        LayoutParams params = win.getAttributes();
        // The display width in pixels makes the bottom-pinned sheet span the whole screen, while
        // the height follows the content.
        params.width = context.getWindowManager().getDefaultDisplay().getWidth();
        params.height = LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);
        // A touch outside closes the sheet the same way cancel does, with no index reported.
        setCanceledOnTouchOutside(true);
    }



    @Override
    @SingleClick
    public void onClick(View v) {


    }


    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after the window closes, so a tap handler that reaches here has already used the
        // callback; dropping it keeps the dialog from holding the caller's object afterwards.
        function = null;
    }


}
