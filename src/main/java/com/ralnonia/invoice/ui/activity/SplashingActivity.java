/*
 * Shows a full-screen splash layout for two seconds, then opens MainActivity and finishes. The
 * is_guide_first value is read, but both branches start MainActivity, which performs the agreement
 * check itself. The navigation runs inside a ReentrantLock, and mainStarted records that it has
 * already happened once.
 */
package com.ralnonia.invoice.ui.activity;

import android.os.Bundle;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.base.BaseActivity;
import com.ralnonia.invoice.util.SPUtils;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class SplashingActivity extends BaseActivity {
    // 加锁保证finish唯一
    private volatile boolean mainStarted = false;
    private Lock lock = new ReentrantLock();
    private int width, height;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splashing);
        mUnbinder = ButterKnife.bind(this);
        width = getResources().getDisplayMetrics().widthPixels;
        height = getResources().getDisplayMetrics().heightPixels;
        // mHander runs toMain on its own after 2000 ms, so the splash needs no user input.
        mHander.postDelayed(toMain, 2000);
    }

    private Runnable toMain = new Runnable() {
        @Override
        public void run() {
            try {
                lock.lock();
                int working_first = SPUtils.getIntValue("is_guide_first", 0);
                if (working_first == 1) {
                    toNewActivity(MainActivity.class);
                    finish();
                } else {
                    toNewActivity(MainActivity.class);
                    finish();

                }
                // The first run flips mainStarted to true; any later run takes the branch that
                // calls finish().
                if (mainStarted) {
                    finish();
                } else {
                    mainStarted = true;
                }

            } catch (Exception e) {

            } finally {
                // The lock is released in finally, so an exception thrown during navigation still
                // leaves it free.
                lock.unlock();
            }


        }
    };


}
