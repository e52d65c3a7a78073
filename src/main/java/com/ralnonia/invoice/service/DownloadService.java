/*
 * Downloads an APK in a started service, using several parallel FileDownloadThreads that write
 * into one file sized in advance. onStartCommand reads the URL and version name and runs an
 * AsyncTask. onPreExecute builds the progress notification. doInBackground reads the content
 * length, splits it into blocks, starts one thread per block and polls them until every one
 * reports it is complete. onPostExecute cancels the notification and posts the file over RxBus.
 * Progress goes to both the notification and RxBus through showNotify, which shares the builder
 * and a throttle timestamp across threads. init must create the channel before any notification is
 * shown on Android 8.0 and later.
 */
package com.ralnonia.invoice.service;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;

import com.ralnonia.invoice.R;
import com.ralnonia.invoice.network.DownloadProgress;
import com.ralnonia.invoice.util.AppUtil;
import com.ralnonia.invoice.util.LogUtil;
import com.ralnonia.invoice.util.RxBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadService extends Service {

    /**
     * A fixed id, so every showNotify call updates the same notification and cancelNotify can
     * remove it.
     */
    private static final int NOTIFICATION_ID = 18;
    /**
     * The channel id used both by init and by the builder in initNotify; the two must match.
     */
    public static String CHANNEL_1 = "channel_progress";
    private Notification notification = null;
    private NotificationManager manager = null;
    private DownloadManager downloadManager;
    private long mTaskId;
    private String downloadPath;
    private NotificationCompat.Builder mBuilder;
    private String progressIntentFilter = "DownloadService2_progressIntentFilter";
    private String appVersionname;
    /**
     * The number of download threads; it is also the divisor used to compute the block size.
     */
    private int downloadThreadCount = 5;

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.e("downloadservice", "oncreate");
        // showNotify and cancelNotify use manager, so they only work after onCreate has run.
        manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    //生成通知渠道
    public static void init(Context context) {
        //创建NotificationManager
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        //判断是否是8.0Android.O
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //用户可以看到的通道名称
            String name = "apk下载渠道";
            //用户可以看到的通道描述
            String description = "显示新版本apk下载进度";
            // High importance lets the notification pop up; because initNotify sets
            // setOnlyAlertOnce, only the first update alerts the user.
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_1, name, importance);
            notificationChannel.setDescription(description);
            //最后在notificationManager中创建该通知渠道
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.WHITE);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // The first extra is the download URL. The second is the version name, used as the
            // file name and the notification title. A null intent throws here, and the catch below
            // only logs it.
            String versionUrl = intent.getStringExtra("intent_key_data");
            appVersionname = intent.getStringExtra("intent_key_data2");
            LogUtil.e("downloadservice", "onStartCommand;" + versionUrl + ";" + appVersionname + "");
            downloadAPK(versionUrl, appVersionname);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * The time of the last notification update, read and written inside the synchronized
     * showNotify to throttle updates.
     */
    private volatile long lastNotify = 0l;

    private void initNotify() {
        // The builder is kept in a field and reused by every showNotify call, so initNotify must
        // run first.
        mBuilder = new NotificationCompat.Builder(this, CHANNEL_1);
        mBuilder.setWhen(System.currentTimeMillis())
                .setContentIntent(getDefalutIntent(0))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setOngoing(false)
                .setOnlyAlertOnce(true)//弹出时仅一次响
                .setSmallIcon(R.mipmap.ic_launcher);
    }

    /**
     * Wraps an empty Intent with request code 1; initNotify passes flags 0.
     */
    public PendingIntent getDefalutIntent(int flags){ PendingIntent pendingIntent= PendingIntent.getActivity(this, 1, new Intent(), flags); return pendingIntent; }

    private void downloadAPK(final String versionUrl, String versionName) {
        LogUtil.e("downloadAPK", "startDownload");
        // The task's params are the URL at index 0 and the file name at index 1, as passed to
        // execute at the bottom.
        new AsyncTask<String, Float, File>() {
            @Override
            protected void onPreExecute() {
                // Runs on the main thread before doInBackground starts, so the builder exists
                // before the polling loop calls showNotify.
                initNotify();
                showNotify(appVersionname, 0f);
            }
            @Override
            protected File doInBackground(String... params) {
                FileDownloadThread[] fileDownloadThreads = new FileDownloadThread[downloadThreadCount];//根据线程数量创建线程数组
                try {
                    URL url = new URL(params[0]);
                    // This connection is used only to read Content-Length and is then closed; the
                    // threads fetch the data themselves.
                    HttpURLConnection conn = (HttpURLConnection)url.openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setRequestProperty(
                            "User-Agent",
                            "Mozilla/4.0 (compatible; MSIE 5.0; Windows NT; DigExt)");
                    // 获取下载文件的总长度
                    int available = conn.getContentLength();
                    conn.disconnect();
                    // getContentLength returns -1 when the length is unknown, so the task yields
                    // null and no file is posted.
                    if (available <= 0) {
                        // 长度未知或出错
                        return null;
                    } else {
                        LogUtil.e("downloadAPKcontent_length", "content-length:" + available);
                        // 每个线程下载的长度
                        int blockSize;
                        // Ceiling division, so the blocks together cover every byte. For 1003
                        // bytes and 5 threads, 1003/5 is 200 with remainder 3, giving blockSize
                        // 201 and 1005 bytes of coverage.
                        if (available % downloadThreadCount == 0) {
                            blockSize = available / downloadThreadCount;
                        } else {
                            blockSize = (available / downloadThreadCount) + 1;
                        }
                        File saveDir = new File(AppUtil.getAppFile(DownloadService.this, Environment.DIRECTORY_DOWNLOADS));
                        if (!saveDir.exists()) {
                            // mkdir creates only the last directory level and returns false if a
                            // parent is missing.
                            saveDir.mkdir();
                        }
                        File file = new File(saveDir + File.separator + params[1] + ".apk");
                        String saveDirPath = saveDir.getCanonicalPath() + File.separator;
                        // Resolving canonical paths rejects a version name that leads outside
                        // saveDir, such as one starting with "../"; the task then returns null.
                        if (!file.getCanonicalPath().startsWith(saveDirPath)) {
                            return null;
                        }
                        // Marks the file for deletion when the VM exits normally.
                        file.deleteOnExit();
                        // 创建文件
                        openSpace(file, available);
                        // 根据线程数量 分段下载
                        for (int i = 0; i < downloadThreadCount; i++) {
                            // Threads are numbered from 1, and each gets the same block size and
                            // total length.
                            fileDownloadThreads[i] = new FileDownloadThread(file, url, i + 1, blockSize, available);
                            fileDownloadThreads[i].start();
                        }
                        boolean isfinished = false;
                        // 结束标记,判断是否下载已经完成整个过程
                        while (!isfinished) {
                            isfinished = true;
                            // 当前下载总量
                            int downloadedAllSize = 0;
                            for (int i = 0; i < fileDownloadThreads.length; i++) {
                                downloadedAllSize += fileDownloadThreads[i].getDownloadLength();
                                // 只有子线程全部下载完成才算完成
                                if(!fileDownloadThreads[i].isCompleted()) {
                                    isfinished = false;
                                }
                            }
                            // This is the fraction of the total downloaded. For example, 502 of
                            // 1003 bytes gives about 0.5.
                            showNotify(appVersionname,downloadedAllSize*1.0f/ available);
                        }
                        return file;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("downloadAPK", e.getMessage());
                }
                // Any exception in the steps above ends the task with null.
                return null;
            }

            @Override
            protected void onPostExecute(File file) {
                // Logs "1" for a null result and "2" for a file.
                LogUtil.e("downloadAPK2", "onPostExecute:" + (file == null ? "1" : "2"));
                try {
                    // The notification is removed whether the download succeeded or not.
                    cancelNotify();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (file != null) {
                    try {
                        // The finished file is posted over RxBus inside a DownloadProgress for
                        // subscribers to act on.
                        RxBus.getInstance().post(new DownloadProgress().setFile(file));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }.execute(versionUrl, versionName);
    }

    /**
     * Failures are only printed, so the caller goes on even if the file could not be sized.
     */
    private void openSpace(File targetfile, int sourseSize) {
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(targetfile, "rw");
            // 设置空间大小
            randomAccessFile.setLength(sourseSize);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Synchronized because it is called from the main thread in onPreExecute and from the worker
     * thread, both sharing mBuilder and lastNotify. An update happens if more than 2000 ms have
     * passed, or whenever progress is at least 0.99, so near-final values are never dropped.
     */
    private synchronized void showNotify(String appVersionname, float progressF) {
        long cuTime = System.currentTimeMillis();
        LogUtil.e("showNotify", progressF+"");
        if (lastNotify + 2000l < cuTime || progressF>=0.99f) {
            lastNotify = cuTime;
            float f = progressF * 100;
            int progress ;
            // Values just under 100 are shown as complete. For example, 0.995 becomes 99.5 and
            // shows 100, while 0.4567 becomes 45.67 and is truncated to 45.
            if (f>99){
                progress = 100;
            }else {
                progress = (int) f;
            }
            mBuilder.setContentTitle(appVersionname).setContentText("进度: " + progress + "%")
                    .setTicker(appVersionname + "下载中");
            mBuilder.setProgress(100, progress, false);
            // Every update that passes the throttle also posts the integer percentage over RxBus.
            DownloadProgress data = new DownloadProgress().setProgress(progress);
            RxBus.getInstance().post(data);
            manager.notify(NOTIFICATION_ID, mBuilder.build());
        }
    }

    private void cancelNotify() {
        manager.cancel(NOTIFICATION_ID);
    }

    /**
     * Reads the whole stream into memory in 1 KB chunks. It broadcasts sum/available once before
     * reading and again after each chunk. If available is 0, the float division yields NaN or
     * Infinity rather than throwing.
     */
    public byte[] readInputStream(InputStream inputStream, int available) throws IOException {
        byte[] buffer = new byte[1024];
        int len = 0;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int sum=0;
        Intent intent = new Intent(progressIntentFilter);
        intent.putExtra("intent_key_data", sum*1.0f/ available);
        sendBroadcast(intent);
        while ((len = inputStream.read(buffer)) != -1) {
            bos.write(buffer, 0, len);
            sum+=len;
            Intent inte = new Intent(progressIntentFilter);
            inte.putExtra("intent_key_data", sum*1.0f/ available);
            sendBroadcast(inte);
        }
        bos.close();
        return bos.toByteArray();
    }

    /**
     * Does nothing if the file is missing. On API 24 and later a FileProvider content URI with
     * authority package + ".fileprovider" replaces the file URI, so a matching provider must be
     * declared. NEW_TASK is required to start an activity from a Service context. The service
     * stops itself after launching the installer.
     */
    protected void installAPK(File file) {
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.fromFile(file);
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
                this.grantUriPermission(this.getPackageName(), uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            stopSelf();
        }
    }

    /**
     * Turns broadcasts carrying a float progress extra into showNotify calls, with 0 as the
     * default when the extra is missing.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            float progress = intent.getFloatExtra("intent_key_data", 0f);
            showNotify(appVersionname,progress);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.e("stopService", "DownloadService");
    }
}
