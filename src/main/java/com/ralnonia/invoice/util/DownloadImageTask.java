/*
 * Runs as an AsyncTask. doInBackground streams the bytes at the first URL into a new file on a
 * background thread. onPostExecute then shows a toast on the main thread with either the saved
 * path or a failure notice. Any exception during the download turns into a null result, which is
 * how onPostExecute tells failure from success.
 */
package com.ralnonia.invoice.util;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the image at the given URL into the app's Pictures folder and tells the user where it
 * went.
 */
public class DownloadImageTask extends AsyncTask<String, Void, File> {

    private final Context context;

    public DownloadImageTask(Context context) {
        this.context = context;
    }

    @Override
    protected File doInBackground(String... urls) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(urls[0]).openConnection();
            // Only the connect step is bounded, to 10 seconds; no read timeout is set here.
            conn.setConnectTimeout(10000);
            // The file is named after the current time in milliseconds plus ".jpg", whatever
            // content type the server sends.
            File file = new File(AppUtil.getAppFile(context, Environment.DIRECTORY_PICTURES),
                    System.currentTimeMillis() + ".jpg");
            try (InputStream in = conn.getInputStream();
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[4096];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                conn.disconnect();
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(File file) {
        if (file != null) {
            Toast.makeText(context, "图片已保存到" + file.getPath(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
        }
    }
}
