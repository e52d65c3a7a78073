/*
 * Presents a bottom sheet of five options plus cancel from the company-type layout and hands the
 * picked option to a callback as an index from 0 to 4. Construction does all the setup (inflating,
 * listener wiring, window sizing), so setFunction is the only call needed before show. Any tap,
 * cancel or a touch outside closes the sheet, and dismiss then forgets the callback, which a
 * reused instance must receive again.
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

public class ChooseCampanyTypeDialog extends AppCompatDialog implements OnClickListener {


    private View rootView;
    /**
     * Receives the chosen index; left null, taps still close the sheet but report nothing.
     */
    private Function<Integer, Void> function;


    public ChooseCampanyTypeDialog(Activity context) {
        super(context, R.style.AlertNoActionBarDim);
        init(context);

    }

    /**
     * Accepts a raw Function and returns the dialog itself for chaining with show.
     */
    public ChooseCampanyTypeDialog setFunction(Function function) {
        this.function = function;
        return this;
    }

    private void init(Activity context) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        rootView = inflater.inflate(R.layout.dialog_choose_companytype, null);
        rootView.findViewById(R.id.tv1).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // tv1 maps to 0, tv2 to 1 and so on to tv5 as 4; the apply call comes first since
                // dismiss sets the callback to null.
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

        // The cancel entry only closes, so callers cannot tell it apart from a touch outside.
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
        // Window width is set to the full display width in pixels; with bottom gravity the sheet
        // sits flush along the screen's lower edge.
        params.width = context.getWindowManager().getDefaultDisplay().getWidth();
        params.height = LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);
        setCanceledOnTouchOutside(true);
    }



    @Override
    @SingleClick
    public void onClick(View v) {


    }


    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing after super.dismiss means any handler that ran apply has already finished with
        // it, and the closed dialog keeps no reference to the caller's callback.
        function = null;
    }


}
