package com.baidu.pass.biometrics.face.liveness.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.baidu.baike.utils.InvokeHandler;

import app.globals.AppGlobals;

import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

/**
 * Hooks Activity.requestPermissions so that repeat storage requests go to the host app by
 * broadcast.
 */
public class PassLivenessRecogActivity$_lancet {

    public PassLivenessRecogActivity$_lancet() {
    }

    // Replaces Activity.requestPermissions: after the first request, a missing storage permission
    // is handed to the host app by broadcast instead of being requested here.
    @Proxy("requestPermissions")
    @TargetClass("android.app.Activity")
    public static void com_baidu_baike_utils_HookClass2_requestPermissions(@NonNull Activity activity, String[] permissions, int i) {
        Activity lastActivity = AppGlobals.getCurrentActivity();
        if (lastActivity != null) {
            // A storage request is checked against READ_EXTERNAL_STORAGE. If that is already
            // granted, or the request asks for no storage, it goes straight to the activity.
            if (ContextCompat.checkSelfPermission(lastActivity, "android.permission.READ_EXTERNAL_STORAGE") == -1
                    && InvokeHandler.asksForStorage(permissions)) {
                // Only the first call requests directly. Later calls send the broadcast instead.
                if (InvokeHandler.permissionRequested) {
                    Intent intent = new Intent();
                    intent.putExtra("data", "requestPermissions");
                    intent.setPackage("com.baidu.baike");
                    intent.setAction("com.baidu.baike.requestpermissions");
                    lastActivity.sendBroadcast(intent);
                } else {
                    activity.requestPermissions(permissions, i);
                }
            } else {
                activity.requestPermissions(permissions, i);
            }
        } else {
            // With no current activity, the request always goes through, even after the first
            // call.
            activity.requestPermissions(permissions, i);
        }
        // Set after every path, so the first call flips it whether or not a request was made.
        if (!InvokeHandler.permissionRequested) {
            InvokeHandler.permissionRequested = true;
        }
    }
}
