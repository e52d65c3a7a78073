/*
 * Shows a bottom-anchored sheet with three rows and reports the chosen row to a callback the
 * caller supplies. The album row passes 0, the camera row passes 1, and the cancel row only
 * closes. The caller constructs the dialog, attaches the callback through the chained setter, then
 * shows it. Each choosing click runs the callback first and dismisses second, and dismissal clears
 * the callback, so a reused instance needs a new one.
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

public class ChoosePicDialog1 extends AppCompatDialog implements View.OnClickListener {

    private View rootView;
    /**
     * Receives the chosen row index; while null, clicks still close the dialog but report nothing.
     */
    private Function<Integer, Void> function;

    //构造器
    public ChoosePicDialog1(Activity context) {
        super(context, R.style.AlertNoActionBarDim);
        init(context);
    }


    public ChoosePicDialog1 setFunction(Function function) {
        this.function = function;
        return this;
    }

    private void init(Activity activity) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_choose_pic1, null);
        rootView.findViewById(R.id.tv_album).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                if (function != null)
                    function.apply(0);
                // Dismissing after apply clears the callback, so a second tap that lands before
                // the window closes finds it null and reports nothing.
                dismiss();
            }
        });
        rootView.findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                if (function != null)
                    function.apply(1);
                dismiss();
            }
        });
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
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Both dimensions fill the screen, so the layout itself decides where the rows sit within
        // the window.
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
    }

    @Override
    @SingleClick
    public void onClick(View v) {

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Outside touches and the back key also end here, because cancelling a dialog dismisses
        // it; those paths clear the callback without reporting any index.
        function = null;
    }

}
