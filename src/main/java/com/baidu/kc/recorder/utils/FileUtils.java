package com.baidu.kc.recorder.utils;

import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/** The recorder's folders and file names. */
public final class FileUtils {
    private FileUtils() {
    }

    /** Where the takes of a recording are kept, with a trailing separator. */
    public static String getRecordDir(Context context) {
        File dir = context.getExternalFilesDir("record");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "record");
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /** Where a recording is put together for listening, with a trailing separator. */
    public static String getTempDir(Context context) {
        return new File(context.getCacheDir(), "record_tmp").getAbsolutePath() + File.separator;
    }

    public static boolean createDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Deletes the folder and everything in it. */
    public static void deleteDir(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    public static String getNowString(SimpleDateFormat format) {
        return format.format(new Date());
    }
}
