/*
 * Shows a bottom sheet of nine options and reports the tapped option's index to a callback set
 * through setFunction. Rows tv1 through tv9 map to indices 0 through 8 in order, so callers must
 * read an index by that row order. Cancel closes without a callback. Each row handler reads the
 * callback at click time, calls it if one is present, then dismisses. Because dismiss clears the
 * callback, one instance delivers at most one selection per setFunction call.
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

public class ChoosePersonTypeDialog extends AppCompatDialog implements View.OnClickListener {
    /**
     * Receives the 0-based option index; it is null before setFunction and after each dismiss.
     */
    private Function<Integer, Void> function;
    private View rootView;

    public ChoosePersonTypeDialog(Activity context) {
        super(context, R.style.AlertNoActionBarDim);
        init(context);
    }

    /**
     * Chainable setter; it may run after construction because the handlers read the field only
     * when clicked.
     */
    public ChoosePersonTypeDialog setFunction(Function function){
        this.function=function;
        return this;
    }

    /**
     * Every listener is attached to the inflated view before it becomes the content view, and the
     * window attributes are set last, once the content is in place.
     */
    private void init(Activity activity){
        rootView= LayoutInflater.from(getContext()).inflate(R.layout.dialog_choose_idtype,null);
        rootView.findViewById(R.id.tv1).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // A tap with no callback set only closes the dialog. The call comes before dismiss
                // because dismiss clears the field.
                if (ChoosePersonTypeDialog.this.function!=null)
                    ChoosePersonTypeDialog.this.function.apply(0);
                ChoosePersonTypeDialog.this.dismiss();
            }
        });
        rootView.findViewById(R.id.tv2).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                if (ChoosePersonTypeDialog.this.function!=null)
                    ChoosePersonTypeDialog.this.function.apply(1);
                ChoosePersonTypeDialog.this.dismiss();
            }
        });
        rootView.findViewById(R.id.tv3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ChoosePersonTypeDialog.this.function!=null)
                    ChoosePersonTypeDialog.this.function.apply(2);
                ChoosePersonTypeDialog.this.dismiss();

            }
        });
        rootView.findViewById(R.id.tv4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ChoosePersonTypeDialog.this.function!=null)
                    ChoosePersonTypeDialog.this.function.apply(3);
                ChoosePersonTypeDialog.this.dismiss();

            }
        });
        rootView.findViewById(R.id.tv5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ChoosePersonTypeDialog.this.function!=null)
                    ChoosePersonTypeDialog.this.function.apply(4);
                ChoosePersonTypeDialog.this.dismiss();

            }
        });
        // tv6 passes 5, since each row passes its number minus one; a new row needs its own
        // handler with the next index.
        rootView.findViewById(R.id.tv6).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                if (ChoosePersonTypeDialog.this.function!=null)
                    ChoosePersonTypeDialog.this.function.apply(5);
                ChoosePersonTypeDialog.this.dismiss();
            }
        });
        rootView.findViewById(R.id.tv7).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                if (ChoosePersonTypeDialog.this.function!=null)
                    ChoosePersonTypeDialog.this.function.apply(6);
                ChoosePersonTypeDialog.this.dismiss();
            }
        });
        rootView.findViewById(R.id.tv8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ChoosePersonTypeDialog.this.function!=null)
                    ChoosePersonTypeDialog.this.function.apply(7);
                ChoosePersonTypeDialog.this.dismiss();

            }
        });
        rootView.findViewById(R.id.tv9).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ChoosePersonTypeDialog.this.function!=null)
                    ChoosePersonTypeDialog.this.function.apply(8);
                ChoosePersonTypeDialog.this.dismiss();

            }
        });
        // Cancel skips the callback entirely, so the caller is told of no choice.
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChoosePersonTypeDialog.this.dismiss();
            }
        });
        setContentView(rootView);
        ButterKnife.bind(this,rootView);

        Window window = getWindow() ;
        window.setGravity(Gravity.BOTTOM) ;
        WindowManager.LayoutParams params = window.getAttributes() ;
        // Width equals the activity's display width, and height wraps the nine rows.
        params.width = activity.getWindowManager().getDefaultDisplay().getWidth() ;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params) ;

        // A tap outside the sheet closes it through dismiss, which clears the callback without
        // calling it.
        setCanceledOnTouchOutside(true);

    }

    /**
     * The superclass closes the window first, then the callback is dropped so no stale handler
     * fires on a later reuse.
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
