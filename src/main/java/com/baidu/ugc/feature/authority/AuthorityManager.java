package com.baidu.ugc.feature.authority;

import com.baidu.ugc.utils.PreferenceUtils;

/**
 * Remembers, across captures, that the system showed a rationale for the camera or the microphone,
 * i.e. that the user has turned the permission down once.
 */
public class AuthorityManager {
    private static final String KEY_CAMERA_REJECTED = "authority_camera_rejected";
    private static final String KEY_AUDIO_REJECTED = "authority_audio_rejected";

    public static boolean isCameraRejectedOnce() {
        return PreferenceUtils.getBoolean(KEY_CAMERA_REJECTED, false);
    }

    public static void setCameraRationaleShown(boolean shown) {
        PreferenceUtils.putBoolean(KEY_CAMERA_REJECTED, shown);
    }

    public static boolean isAudioRejectedOnce() {
        return PreferenceUtils.getBoolean(KEY_AUDIO_REJECTED, false);
    }

    public static void setAudioRationaleShown(boolean shown) {
        PreferenceUtils.putBoolean(KEY_AUDIO_REJECTED, shown);
    }
}
