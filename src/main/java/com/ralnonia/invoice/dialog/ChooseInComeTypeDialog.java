/*
 * Shows a bottom sheet of five options and reports the tapped option's index to a callback. The
 * constructor wires every row, and setFunction can run after it because each handler reads the
 * callback only when clicked. Rows tv1 through tv5 pass 0 through 4, then close the dialog. Cancel
 * only closes it. Closing always clears the callback, so the same instance must get a new one
 * through setFunction before another selection can reach any code.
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

public class ChooseInComeTypeDialog extends AppCompatDialog implements View.OnClickListener {
    /**
     * Callback that receives the chosen option index; it is null until setFunction is called and
     * again after every dismiss.
     */
    private Function<Integer, Void> function;
    private View rootView;

    public ChooseInComeTypeDialog(Activity context) {
        super(context, R.style.AlertNoActionBarDim);
        init(context);
    }

    /**
     * Returns this so the call can be chained with show(); the raw Function is stored into the
     * Integer-typed field.
     */
    public ChooseInComeTypeDialog setFunction(Function function){
        this.function=function;
        return this;
    }

    private void init(Activity activity){
        rootView= LayoutInflater.from(getContext()).inflate(R.layout.dialog_choose_incometype,null);
        rootView.findViewById(R.id.tv1).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // The callback has to run before dismiss, because dismiss nulls this field. If the
                // two steps were swapped, every selection would be lost. With no callback set, a
                // tap just closes the dialog.
                if (ChooseInComeTypeDialog.this.function!=null)
                    ChooseInComeTypeDialog.this.function.apply(0);
                ChooseInComeTypeDialog.this.dismiss();
            }
        });
        rootView.findViewById(R.id.tv2).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                if (ChooseInComeTypeDialog.this.function!=null)
                    ChooseInComeTypeDialog.this.function.apply(1);
                ChooseInComeTypeDialog.this.dismiss();
            }
        });
        rootView.findViewById(R.id.tv3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ChooseInComeTypeDialog.this.function!=null)
                    ChooseInComeTypeDialog.this.function.apply(2);
                ChooseInComeTypeDialog.this.dismiss();

            }
        });
        rootView.findViewById(R.id.tv4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ChooseInComeTypeDialog.this.function!=null)
                    ChooseInComeTypeDialog.this.function.apply(3);
                ChooseInComeTypeDialog.this.dismiss();

            }
        });
        rootView.findViewById(R.id.tv5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ChooseInComeTypeDialog.this.function!=null)
                    ChooseInComeTypeDialog.this.function.apply(4);
                ChooseInComeTypeDialog.this.dismiss();

            }
        });
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseInComeTypeDialog.this.dismiss();
            }
        });
        // Binding follows setContentView so it works on the same root view the dialog displays.
        setContentView(rootView);
        ButterKnife.bind(this,rootView);

        // The window sits on the bottom edge, is as wide as the activity's display and wraps its
        // content in height. On a 1080-pixel-wide display the sheet is 1080 pixels wide.
        Window window = getWindow() ;
        window.setGravity(Gravity.BOTTOM) ;
        WindowManager.LayoutParams params = window.getAttributes() ;
        params.width = activity.getWindowManager().getDefaultDisplay().getWidth() ;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params) ;

        setCanceledOnTouchOutside(true);

    }

    /**
     * The superclass closes the window first, then the callback is dropped, so a reused instance
     * calls nothing until setFunction is called again.
     */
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
