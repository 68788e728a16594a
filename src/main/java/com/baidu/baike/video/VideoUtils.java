package com.baidu.baike.video;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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

    private static final String PREFS = "video_recorder";
    private static final String KEY_PATHS = "video_path_list";
    /** Below this much free space the storage counts as full. */
    private static final long MIN_FREE_BYTES = 50L * 1024 * 1024;

    /** Makes the recorder's folders. */
    public static void init() {
        new File(getTempVideoDir()).mkdirs();
        new File(getOutputVideoDir()).mkdirs();
    }

    /** Deletes the segments that the kept list (saveVideoPathList) no longer names. */
    public static void release() {
        List<String> kept = loadVideoPathList();
        File[] segments = new File(getTempVideoDir()).listFiles();
        for (int i = 0; segments != null && i < segments.length; i++) {
            if (!kept.contains(segments[i].getPath())) {
                segments[i].delete();
            }
        }
    }

    /** The folder of the segments being recorded, ending in a separator. */
    public static String getTempVideoDir() {
        return new File(getCacheDir(), "segments").getPath() + File.separator;
    }

    /** The folder of the joined videos, ending in a separator. */
    public static String getOutputVideoDir() {
        return new File(getCacheDir(), "output").getPath() + File.separator;
    }

    /** The segments kept for the next visit, in recording order. */
    public static ArrayList<String> loadVideoPathList() {
        String paths = prefs().getString(KEY_PATHS, "");
        ArrayList<String> list = new ArrayList<>();
        if (!paths.isEmpty()) {
            list.addAll(Arrays.asList(paths.split("\n")));
        }
        return list;
    }

    public static void saveVideoPathList(List<String> paths) {
        prefs().edit().putString(KEY_PATHS, TextUtils.join("\n", paths)).apply();
    }

    /** Whether the path names a file with something in it. */
    public static boolean isValidVideoFile(String path) {
        File file = new File(path);
        return file.isFile() && file.length() > 0;
    }

    /** The preview size nearest in height to height among those within 0.1 of width/height, else of all. */
    public static Camera.Size getOptimalPreviewSize(List<Camera.Size> sizes, int width, int height) {
        if (sizes == null) {
            return null;
        }
        double ratio = (double) width / height;
        Camera.Size best = null;
        for (int pass = 0; pass < 2 && best == null; pass++) {
            for (Camera.Size size : sizes) {
                if (pass == 0 && Math.abs((double) size.width / size.height - ratio) > 0.1) {
                    continue;
                }
                if (best == null || Math.abs(size.height - height) < Math.abs(best.height - height)) {
                    best = size;
                }
            }
        }
        return best;
    }

    /** The turn the camera's picture needs to stand upright on the activity's screen. */
    public static int getDisplayOrientation(Activity activity, int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = activity.getWindowManager().getDefaultDisplay().getRotation() * 90;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    /** A focus square of areaSize around (x, y) of a max-sized picture, in the camera's -1000..1000 frame. */
    public static Rect calculateFocusArea(int x, int y, int maxWidth, int maxHeight, int areaSize) {
        int centerX = x * 2000 / maxWidth - 1000;
        int centerY = y * 2000 / maxHeight - 1000;
        int half = areaSize / 2;
        return new Rect(Math.max(-1000, centerX - half), Math.max(-1000, centerY - half),
                Math.min(1000, centerX + half), Math.min(1000, centerY + half));
    }

    public static boolean isSdcardAvailable(Context context) {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isSdcardFull() {
        return getCacheDir().getUsableSpace() < MIN_FREE_BYTES;
    }

    private static SharedPreferences prefs() {
        return AppGlobals.application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
