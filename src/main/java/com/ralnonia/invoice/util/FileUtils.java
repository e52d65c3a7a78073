package com.ralnonia.invoice.util;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * Files for camera and crop output.
 */
public class FileUtils {

    /**
     * A new empty JPEG file in the external cache folder (the folder the FileProvider shares).
     */
    public static File createTmpFile(Context context) throws IOException {
        return File.createTempFile("IMG_" + System.currentTimeMillis(), ".jpg", context.getExternalCacheDir());
    }
}
