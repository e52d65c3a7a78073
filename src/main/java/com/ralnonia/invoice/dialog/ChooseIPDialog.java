/*
 * Lets the user pick one of four server base addresses, saves the pick through SPUtils under the
 * key "IpUrls", then relaunches the app. Each option's handler writes its address, schedules
 * reStartApp and closes the sheet; the restart runs 100 ms later on the Handler's looper, after
 * the dialog is gone. The restart sends the app's launch intent, sets the login flag false through
 * ConfigUtil, calls exitApp on MyApp and ends the process with System.exit(0).
 */
package com.ralnonia.invoice.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

import butterknife.ButterKnife;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.app.MyApp;
import com.ralnonia.invoice.config.ConfigUtil;
import com.ralnonia.invoice.util.SPUtils;
import com.ralnonia.invoice.util.aop.SingleClick;
import com.ralnonia.invoice.util.function.Function;

public class ChooseIPDialog extends AppCompatDialog implements OnClickListener {


    private View rootView;
    private Function<Integer, Void> function;
    /**
     * Keeps the Activity so the delayed restart can still reach the package manager and start an
     * activity after this dialog has closed.
     */
    private Context mContext;


    public ChooseIPDialog(Activity context) {
        super(context, R.style.AlertNoActionBarDim);
        this.mContext = context;
        init(context);

    }

    public ChooseIPDialog setFunction(Function function) {
        this.function = function;
        return this;
    }

    private void init(final Activity context) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        rootView = inflater.inflate(R.layout.dialog_choose_ip, null);
        rootView.findViewById(R.id.tv1).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // Each option overwrites the same "IpUrls" key, so only the latest pick is kept;
                // the write is issued before the restart is scheduled and so comes before the
                // process is killed.
                SPUtils.putStringValue("IpUrls", "http://203.0.113.10:7083");
                reStartApp();
                // Dismiss runs right away while the restart waits for its delay, so the sheet
                // closes first.
                dismiss();
            }
        });
        rootView.findViewById(R.id.tv2).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                SPUtils.putStringValue("IpUrls", "http://203.0.113.10:7081");
                reStartApp();
                dismiss();
            }
        });

        rootView.findViewById(R.id.tv3).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                SPUtils.putStringValue("IpUrls", "https://app.invoice-service.example");
                reStartApp();
                dismiss();
            }
        });
        rootView.findViewById(R.id.tv4).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                SPUtils.putStringValue("IpUrls", "http://203.0.113.10:7080");
                reStartApp();
                dismiss();
            }
        });


        setContentView(rootView);
        ButterKnife.bind(this, rootView);
        Window win = getWindow();
        win.setGravity(Gravity.BOTTOM);
        LayoutParams params = win.getAttributes();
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
        // Also drops any callback passed to setFunction once the sheet is closed.
        super.dismiss();
        function = null;
    }

    public void reStartApp() {
        //100毫秒后重启应用
        new Handler().postDelayed(new Runnable() {
            public void run() {

                Intent LaunchIntent = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
                // FLAG_ACTIVITY_CLEAR_TOP asks that an existing instance of the launch activity be
                // reused with the activities above it removed, rather than stacking a copy.
                LaunchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(LaunchIntent);
                // The login flag is reset before exit, so the user is treated as logged out after
                // the relaunch.
                ConfigUtil.setIsLogin(false);
                MyApp.getCustomApp().exitApp();
                // Ends the whole process after exitApp; the launch intent was already sent, so the
                // system starts the app again in a fresh process.
                System.exit(0);

            }
        }, 100);
    }


}
