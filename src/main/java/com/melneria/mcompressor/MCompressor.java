package com.melneria.mcompressor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the picture compressor library the app calls (com.melneria.mcompressor), written
 * from its calls: from().greaterThan(size, unit).quality(q).fromFilePath(path).compress().
 * A picture larger than the bound is re-encoded as JPEG at that quality into a new file beside
 * it; a smaller one is returned as it is.
 */
public class MCompressor {

    private long maxBytes;
    private int quality = 100;
    private String filePath;

    public static MCompressor from() {
        return new MCompressor();
    }

    public MCompressor greaterThan(int size, CompressUnit unit) {
        long factor = unit == CompressUnit.MB ? 1024L * 1024 : unit == CompressUnit.KB ? 1024L : 1L;
        maxBytes = size * factor;
        return this;
    }

    public MCompressor quality(int quality) {
        this.quality = quality;
        return this;
    }

    public MCompressor fromFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    /**
     * The compressed file, or the source file when it is not larger than the bound or cannot be
     * decoded or written.
     */
    public File compress() {
        File source = new File(filePath);
        if (source.length() <= maxBytes) {
            return source;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (bitmap == null) {
            return source;
        }
        File target = new File(source.getParentFile(), "compressed_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(target);
            boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.close();
            if (!written) {
                target.delete();
                return source;
            }
            return target;
        } catch (IOException e) {
            e.printStackTrace();
            return source;
        } finally {
            bitmap.recycle();
        }
    }
}
