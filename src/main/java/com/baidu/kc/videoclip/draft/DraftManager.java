package com.baidu.kc.videoclip.draft;

import android.os.Environment;

import java.io.File;

/** The video drafts of the capture and editing screens, kept on the device's shared storage. */
public class DraftManager {
    private static final String ROOT_DIR = "baike/draft";

    /** The folder of the drafts and their covers, made when missing; null without shared storage. */
    public static File getRootDir() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        File root = new File(Environment.getExternalStorageDirectory(), ROOT_DIR);
        return root.isDirectory() || root.mkdirs() ? root : null;
    }
}
