package com.baidu.baike.video;

import java.io.File;

import app.globals.AppGlobals;

/** The older version's video files. */
public final class VideoUtils {
    private VideoUtils() {
    }

    /** The folder of the pictures and videos being made (the app's cache, "video"), made when missing. */
    public static File getCacheDir() {
        File base = AppGlobals.application.getExternalCacheDir();
        File dir = new File(base != null ? base : AppGlobals.application.getCacheDir(), "video");
        dir.mkdirs();
        return dir;
    }

    /** The folder of clipped videos, made when missing. */
    public static File getClipDir() {
        File dir = new File(getCacheDir(), "clip");
        dir.mkdirs();
        return dir;
    }

    /** The folder of one video's frame pictures (named by the video's path). */
    public static String getFrameDir(String videoPath) {
        return new File(getCacheDir(), "frames/" + Integer.toHexString(videoPath.hashCode())).getPath();
    }
}
