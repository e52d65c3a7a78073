/*
 * Shows download progress in a single system notification. initNotify must run first, because it
 * fills the static manager and builder that showNotify uses. showNotify is synchronized and limits
 * updates to one every 1.5 s, except near completion.
 */
package com.ralnonia.invoice.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.ralnonia.invoice.R;

public class NotificationUtil {
    /**
     * Static state shared by all callers; it stays null until initNotify is called.
     */
    private static Notification notification = null;
    private static NotificationManager manager = null;
    private static NotificationCompat.Builder mBuilder;
    private String progressIntentFilter = "DownloadService2_progressIntentFilter";
    /**
     * Every update reuses this ID, so it replaces the same notification instead of adding a new
     * one.
     */
    private static final int NOTIFICATION_ID = 18;
    private static volatile long lastNotify = 0;

    public static void initNotify(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(context);
        mBuilder.setWhen(System.currentTimeMillis())
                .setContentIntent(getDefalutIntent(context, 0))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setOngoing(false)
                .setSmallIcon(R.mipmap.ic_launcher);
    }

    public static PendingIntent getDefalutIntent(Context context, int flags) {
        // Request code 1 with an empty Intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1,
                new Intent(), flags);
        return pendingIntent;
    }

    public static synchronized void showNotify(String appVersionname, float progressF) {

        long cuTime = System.currentTimeMillis();
        // 15 × 100 = 1500 ms between updates. A value of 0.99 or more always passes, so the final
        // state is never skipped.
        if (lastNotify + 15 * 100 < cuTime || progressF >= 0.99f) {//更新
            lastNotify = cuTime;
        } else {
            return;
        }

        float percent = progressF * 100;
        // Values above 99% show as 100: 0.995 gives 100, and 0.5 gives 50.
        int progress = percent > 99f ? 100 : (int) percent;

        mBuilder.setContentTitle(appVersionname)
                .setContentText("进度: " + progress + "%")
                .setTicker(appVersionname + "下载中");
        //百分比
        mBuilder.setProgress(100, progress, false); // 显示矩形进度条
        manager.notify(NOTIFICATION_ID, mBuilder.build());
    }
}
