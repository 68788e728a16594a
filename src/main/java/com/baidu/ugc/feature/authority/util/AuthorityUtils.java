package com.baidu.ugc.feature.authority.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * The capture's permission checks.
 */
public class AuthorityUtils {

    /** true when the camera and the microphone are both granted */
    public static boolean hasPermissions(Context context) {
        return ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    /** No permission toast over a screen that is closing. */
    public static boolean shouldSkipToast(Context context) {
        return context instanceof Activity && ((Activity) context).isFinishing();
    }
}
