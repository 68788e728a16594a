/*
 * Stands in for Activity.requestPermissions via a Lancet proxy, routing each request either to the
 * calling activity or to a broadcast. The choice depends on read storage status in AppGlobals'
 * current activity and on the shared InvokeHandler.permissionRequested flag, which every call
 * leaves set to true.
 */
package com.baidu.sapi2.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.baidu.baike.utils.InvokeHandler;

import app.globals.AppGlobals;

import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

public class PermissionRequestHook {
    /**
     * requestPermissions
     *
     * @see Activity#requestPermissions(String[], int)
     */
    @Proxy("requestPermissions")
    @TargetClass("android.app.Activity")
    public static void com_baidu_baike_utils_HookClass2_requestPermissions(@NonNull Activity activity, String[] permissions, int requestCode) {
        // A null current activity skips the permission check and forwards the request unchanged.
        Activity permissionActivity = AppGlobals.getCurrentActivity();
        if (permissionActivity != null) {
            int readStatus = ContextCompat.checkSelfPermission(permissionActivity, Manifest.permission.READ_EXTERNAL_STORAGE);
            // If read storage is already granted, the request goes straight to the calling
            // activity.
            if (readStatus == PackageManager.PERMISSION_DENIED) {
                // The broadcast replaces the request only once the flag is already true, so while
                // it is false a denied permission still reaches the activity.
                if (InvokeHandler.permissionRequested) {
                    Intent intent = new Intent();
                    intent.putExtra("data", "requestPermissions");
                    intent.setPackage("com.baidu.baike");
                    intent.setAction("com.baidu.baike.requestpermissions");
                    permissionActivity.sendBroadcast(intent);
                } else {
                    activity.requestPermissions(permissions, requestCode);
                }
            } else {
                activity.requestPermissions(permissions, requestCode);
            }
        } else {
            activity.requestPermissions(permissions, requestCode);
        }
        // Runs after every path, including the broadcast one, so later calls see the flag set.
        if (!InvokeHandler.permissionRequested) {
            InvokeHandler.permissionRequested = true;
        }
    }

}
