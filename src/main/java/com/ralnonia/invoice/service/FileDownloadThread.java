/*
 * One worker of a split download. It works out its byte span from threadId, fetches only that
 * span, and counts the bytes written in downloadLength. Another thread polls getDownloadLength and
 * isCompleted, so both fields are volatile. Any exception is printed and ends the worker early,
 * leaving its block partly filled.
 */
package com.ralnonia.invoice.service;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one block of a file: block threadId (from 1) of blockSize bytes, fetched with an HTTP
 * Range request and written at its offset into the pre-sized file.
 */
public class FileDownloadThread extends Thread {

    private final File file;
    private final URL url;
    private final int threadId;
    private final int blockSize;
    private final int fileSize;
    /**
     * Written only by this thread, so the non-atomic += has no competing writer, and volatile lets
     * the polling thread see progress.
     */
    private volatile int downloadLength;
    private volatile boolean completed;

    public FileDownloadThread(File file, URL url, int threadId, int blockSize, int fileSize) {
        this.file = file;
        this.url = url;
        this.threadId = threadId;
        this.blockSize = blockSize;
        this.fileSize = fileSize;
    }

    @Override
    public void run() {
        // For example, blockSize 1000 and fileSize 2500 give thread 1 bytes 0–999, thread 2 bytes
        // 1000–1999, and thread 3 bytes 2000–2499, with the end capped by fileSize.
        int start = (threadId - 1) * blockSize;
        int end = Math.min(threadId * blockSize, fileSize) - 1;
        try {
            // A block that starts past the file's end, such as thread 4 above (start 3000, end
            // 2499), fetches nothing and completes at once.
            if (start <= end) {
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                try {
                    conn.setConnectTimeout(10000);
                    conn.setRequestProperty("Range", "bytes=" + start + "-" + end);
                    try (InputStream in = conn.getInputStream();
                            RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
                        raf.seek(start);
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            raf.write(buffer, 0, len);
                            downloadLength += len;
                        }
                    }
                } finally {
                    // Disconnects even when opening the stream or reading fails.
                    conn.disconnect();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Also set on failure, so the waiting loop in DownloadService ends.
            completed = true;
        }
    }

    public int getDownloadLength() {
        return downloadLength;
    }

    public boolean isCompleted() {
        return completed;
    }
}
