/*
 * Proxies Activity.requestPermissions through Lancet and decides whether a request goes to the
 * activity or becomes a broadcast. It checks read storage against the current activity from
 * AppGlobals and reads the shared InvokeHandler.permissionRequested flag, which each call sets
 * afterwards.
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

public class BaseActivityHook {
    /**
     * requestPermissions
     *
     * @see android.app.Activity#requestPermissions(String[], int)
     */
    @Proxy("requestPermissions")
    @TargetClass("android.app.Activity")
    public static void com_baidu_baike_utils_HookClass2_requestPermissions(@NonNull Activity activity, String[] permissions, int requestCode) {
        // With no current activity there is nothing to check against, so the request falls back to
        // the calling activity.
        Activity permissionActivity = AppGlobals.getCurrentActivity();
        if (permissionActivity != null) {
            int readStatus = ContextCompat.checkSelfPermission(permissionActivity, Manifest.permission.READ_EXTERNAL_STORAGE);
            // A granted read storage permission sends the request straight to the calling
            // activity.
            if (readStatus == PackageManager.PERMISSION_DENIED) {
                // Only a denied read permission combined with an already set flag becomes a
                // broadcast to the com.baidu.baike package; permissions and requestCode are not
                // carried in it.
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
        // Reached after every branch, so any later call sees the flag as true.
        if (!InvokeHandler.permissionRequested) {
            InvokeHandler.permissionRequested = true;
        }
    }
}
