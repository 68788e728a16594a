package com.baidu.kc.videoclip.cover;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.log.AppLogger;

/** Writes a cover picture as a JPEG file. */
public class CoverSaver {
    private static final int QUALITY = 90;

    public static boolean save(Bitmap bitmap, File file) {
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } catch (IOException e) {
            AppLogger.exception("CoverSaver", "save " + file, e);
            return false;
        }
    }
}
