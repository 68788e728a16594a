/*
 * Stands in for Activity.requestPermissions calls, as its Proxy and TargetClass annotations
 * declare, so that a repeated storage request can be handed off by broadcast. It reads the current
 * activity from AppGlobals. It also uses the shared InvokeHandler.permissionRequested flag, which
 * it sets at the end of every call, whichever branch ran.
 */
package app.permission.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.globals.AppGlobals;

import com.baidu.baike.utils.InvokeHandler;

import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

public class PermissionRedirect {

    // android.app.Activity.requestPermissions(java.lang.String[], int)
    @Proxy("requestPermissions")
    @TargetClass(value = "android.app.Activity")
    public static void requestPermissionsRedirect(@NonNull Activity activity, String[] strings, int i) {

        final String readExtStorage = Manifest.permission.READ_EXTERNAL_STORAGE;

        final Activity currActivity = AppGlobals.getCurrentActivity();

        if (currActivity != null) {
            // A storage request is decided on READ_EXTERNAL_STORAGE; a request for no storage
            // goes straight through.
            final int permType = ContextCompat.checkSelfPermission(currActivity, readExtStorage);

            // Example: with storage still denied and the flag already true, the broadcast is sent
            // and no system dialog appears. With the flag false, the system request runs and the
            // flag becomes true below.
            if (permType == PackageManager.PERMISSION_DENIED && InvokeHandler.asksForStorage(strings)) {
                // After the first request, further requests are forwarded by broadcast.
                if (InvokeHandler.permissionRequested) {
                    final Intent intent = new Intent();

                    intent.putExtra("data", "requestPermissions");
                    // setPackage limits delivery to receivers in that single package.
                    intent.setPackage("com.example.wiki");
                    intent.setAction("com.example.wiki.requestpermissions");

                    // The broadcast goes out from the current activity, which may differ from the
                    // activity passed in.
                    currActivity.sendBroadcast(intent);
                } else {
                    activity.requestPermissions(strings, i);
                }
            } else {
                activity.requestPermissions(strings, i);
            }
        } else {
            // With no current activity, the storage check is skipped and the request goes to the
            // system.
            activity.requestPermissions(strings, i);
        }

        if (!InvokeHandler.permissionRequested) {
            InvokeHandler.permissionRequested = true;
        }
    }
}
