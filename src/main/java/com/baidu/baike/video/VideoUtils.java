package com.baidu.baike.video;

import android.graphics.Bitmap;

import java.io.File;

import org.bytedeco.javacv.Frame;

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

    /** The folder the recorded videos are written to, ending in a separator. */
    public static String getVideoDirPath() {
        return getCacheDir().getPath() + File.separator;
    }

    /** A new frame of the bitmap's size holding a copy of its pixels, channels bytes a pixel. */
    public static Frame bitmapToFrame(Bitmap bitmap, int channels) {
        Frame frame = new Frame(bitmap.getWidth(), bitmap.getHeight(), Frame.DEPTH_UBYTE, channels);
        bitmap.copyPixelsToBuffer(frame.image[0].position(0));
        return frame;
    }
}
