package com.baidu.baike.common.permission;

import android.Manifest;

/** The permission sets the older screens ask for. */
public final class PermissionConstants {
    private PermissionConstants() {
    }

    /** Recording a video: the camera, the microphone and the storage the segments are written to. */
    public static final String[] VIDEO_RECORD_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
