/*
 * While bound, listens for the once-a-minute ACTION_TIME_TICK broadcast and posts a MessageNotify
 * over RxBus whenever TimeUtil.getDate() differs from the last value seen. onBind seeds that value
 * and registers the receiver, and onUnbind unregisters it, so posts happen only between the two
 * calls. Clients get the service instance through MyBinder.
 */
package com.ralnonia.invoice.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.ralnonia.invoice.entity.bean.MessageNotify;
import com.ralnonia.invoice.util.LogUtil;
import com.ralnonia.invoice.util.RxBus;
import com.ralnonia.invoice.util.TimeUtil;

public class TimeService extends Service {

    private static final String TAG = TimeService.class.getSimpleName();
    /**
     * The last date seen; seeding it in onBind means the first tick posts only if the date has
     * actually changed.
     */
    private String timeStr = null;
    private BroadcastReceiver timeListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
                String cuDate = TimeUtil.getDate();
                LogUtil.e(TAG, cuDate + ";" + timeStr);
                if (!cuDate.equals(timeStr)) {//日期变化
                    timeStr = cuDate;
                    RxBus.getInstance().post(new MessageNotify());
                }
            }
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        LogUtil.e(TAG, "TimeService bind");
        timeStr = TimeUtil.getDate();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        // ACTION_TIME_TICK can only be received by a receiver registered in code, which is why
        // registration happens here.
        registerReceiver(timeListener, filter);
        return new MyBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Pairs with the registration in onBind; no ticks are handled after this.
        unregisterReceiver(timeListener);
        return super.onUnbind(intent);
    }

    /**
     * A local binder whose getService hands the service object straight to clients in the same
     * process.
     */
    public class MyBinder extends Binder {
        public TimeService getService(){
            return TimeService.this;
        }
    }
}
