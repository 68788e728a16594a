package com.baidu.baike.common.permission;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/** Runtime permissions of the older screens: whether they are held, and a request's answer split. */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    /** Told which of a request's permissions were granted, and which denied. */
    public interface PermissionCallback {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks the system for the permissions; the answer comes to the fragment's
     * onRequestPermissionsResult. Once asked and refused, the rationale is shown first.
     */
    public static void requestPermissions(Fragment fragment, String rationale, int requestCode, String... perms) {
        for (String perm : perms) {
            if (fragment.shouldShowRequestPermissionRationale(perm)) {
                Toast.makeText(fragment.requireContext(), rationale, Toast.LENGTH_LONG).show();
                break;
            }
        }
        fragment.requestPermissions(perms, requestCode);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  PermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        if (!granted.isEmpty()) {
            callback.onPermissionsGranted(requestCode, granted);
        }
        if (!denied.isEmpty()) {
            callback.onPermissionsDenied(requestCode, denied);
        }
    }

    /**
     * When one of the denied permissions can no longer be asked for (the user chose "don't ask
     * again"), shows a dialog with the message whose positive button opens the app's settings and
     * whose negative button calls the given listener; returns whether it did.
     */
    public static boolean showSettingsDialogIfPermanentlyDenied(final Activity activity, String message,
                                                                int positiveRes, int negativeRes,
                                                                DialogInterface.OnClickListener negativeListener,
                                                                List<String> deniedPerms) {
        for (String perm : deniedPerms) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                new AlertDialog.Builder(activity)
                        .setMessage(message)
                        .setPositiveButton(positiveRes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", activity.getPackageName(), null)));
                            }
                        })
                        .setNegativeButton(negativeRes, negativeListener)
                        .setCancelable(false)
                        .show();
                return true;
            }
        }
        return false;
    }
}
