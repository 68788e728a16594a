package com.baidu.kc.videoclip.cover;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes a video's cover picture.
 */
public final class CoverFileUtils {
    public static final int QUALITY = 90;

    private CoverFileUtils() {
    }

    /** Saves the bitmap as a JPEG; false when there is none or the file cannot be written. */
    public static boolean saveBitmap(Bitmap bitmap, File file) {
        if (bitmap == null) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } catch (IOException e) {
            return false;
        }
    }
}
