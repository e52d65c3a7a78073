/*
 * Shows a bottom sheet with two image sources, album as index 0 and camera as index 1, and passes
 * the choice to a callback before closing. Cancel closes without calling it. Dismiss clears the
 * callback, so it must be set again before the same dialog is reused.
 */
package com.ralnonia.invoice.dialog;

import android.app.Activity;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.base.SingleClick;
import com.ralnonia.invoice.util.function.Function;

public class ChoosePicDialog extends AppCompatDialog implements View.OnClickListener {
    private Function<Integer, Void> function;
    private View rootView;

    public ChoosePicDialog(Activity context) {
        super(context, R.style.AlertNoActionBarDim);
        init(context);
    }

    /**
     * Returns the dialog so the call can be chained; the field is read only when a row is tapped.
     */
    public ChoosePicDialog setFunction(Function function){
        this.function=function;
        return this;
    }

    private void init(Activity activity){
        rootView= LayoutInflater.from(getContext()).inflate(R.layout.dialog_choose_pic,null);
        rootView.findViewById(R.id.tv_album).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // The callback runs before dismiss, because dismiss nulls it.
                if (ChoosePicDialog.this.function!=null)
                    ChoosePicDialog.this.function.apply(0);
                ChoosePicDialog.this.dismiss();
            }
        });
        rootView.findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                if (ChoosePicDialog.this.function!=null)
                    ChoosePicDialog.this.function.apply(1);
                ChoosePicDialog.this.dismiss();
            }
        });
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChoosePicDialog.this.dismiss();
            }
        });
        setContentView(rootView);
        ButterKnife.bind(this,rootView);

        Window window = getWindow() ;
        window.setGravity(Gravity.BOTTOM) ;
        WindowManager.LayoutParams params = window.getAttributes() ;
        // MATCH_PARENT makes the window fill the available width without reading the display size;
        // height wraps the content.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params) ;

        // A tap outside the sheet closes it through dismiss, clearing the callback without calling
        // it.
        setCanceledOnTouchOutside(true);

    }

    @Override
    public void dismiss() {
        super.dismiss();
        function=null;
    }

    @SingleClick
    @Override
    public void onClick(View v) {

    }
}
