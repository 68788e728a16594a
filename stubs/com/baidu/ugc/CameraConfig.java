// Stand-in for the UGC capture SDK's camera settings (com.baidu.ugc), not served: the facing the last
// capture ended with, and the beauty (exposure) and slim (zoom) slider values saved per AR type, kept in
// the SDK's preferences (-1: none saved).
package com.baidu.ugc;

import com.baidu.ugc.utils.PreferenceUtils;

public class CameraConfig {
    private static final String KEY_FRONT_CAMERA = "camera_front";
    private static final String KEY_AUTO_BEAUTY = "camera_auto_beauty";
    private static final String KEY_EXPOSURE = "camera_exposure_";
    private static final String KEY_ZOOM = "camera_zoom_";

    public static void saveFrontCamera(boolean front) {
        PreferenceUtils.putBoolean(KEY_FRONT_CAMERA, front);
    }

    public static boolean isFrontCamera() {
        return PreferenceUtils.getBoolean(KEY_FRONT_CAMERA, true);
    }

    public static boolean isAutoBeauty() {
        return PreferenceUtils.getBoolean(KEY_AUTO_BEAUTY, false);
    }

    public static int getSavedExposure(int arType) {
        return PreferenceUtils.getInt(KEY_EXPOSURE + arType, -1);
    }

    public static int getSavedZoom(int arType) {
        return PreferenceUtils.getInt(KEY_ZOOM + arType, -1);
    }
}
