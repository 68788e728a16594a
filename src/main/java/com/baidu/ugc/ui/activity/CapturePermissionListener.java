/*
 * Routes the permission prompt's buttons back into the capture activity. Closing finishes the
 * activity. A camera or audio request refreshes the activity's stored state for that permission,
 * records in the activity whether it is currently allowed, and then either asks the system or
 * shows a toast. The listener keeps no state of its own and works only through the activity's
 * fields and static helpers. A request acts only when the activity's permission test is null or
 * its type is 0 or 2; any other type makes it do nothing.
 */
package com.baidu.ugc.ui.activity;

import android.Manifest;
import android.os.Build;

import com.baidu.ugc.ResourceIds;
import com.baidu.ugc.feature.authority.util.AuthorityUtils;
import com.baidu.ugc.feature.authority.view.AuthorityConfigView;
import com.baidu.ugc.utils.ToastUtil;

/**
 * Capture Permission Listener
 */
public class CapturePermissionListener implements AuthorityConfigView.PermissionListener {
    /**
     * Every callback reads and writes state on this activity through its static accessors and
     * fields.
     */
    private final UgcVideoCaptureActivity activity;

    public CapturePermissionListener(UgcVideoCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose() {
        activity.finish();
    }

    @Override
    public void onRequestCameraPermission() {
        // The null test comes first so that the `||` short-circuits before `permissionTestType` is
        // read. A null permission test is handled the same way as type 0.
        if (UgcVideoCaptureActivity.getPermissionTest(activity) == null
                || UgcVideoCaptureActivity.getPermissionTest(activity).permissionTestType == 0) {
            UgcVideoCaptureActivity.refreshCameraPermission(activity, Manifest.permission.CAMERA);
            // The refresh runs before this read, so `cameraAskedBefore` holds the allowed state as
            // it stands just before the request is made.
            activity.cameraAskedBefore = UgcVideoCaptureActivity.isCameraAllowed(activity);
            // Runtime permission requests exist only from API 23. The answer returns to the
            // activity's permission result callback under request code 1, the same code the audio
            // request uses.
            if (Build.VERSION.SDK_INT >= 23) {
                activity.requestPermissions(new String[] { Manifest.permission.CAMERA }, 1);
            } else {
                // Below API 23 no request can be made, so a toast is the only feedback when
                // `AuthorityUtils` reports permissions missing.
                if (!AuthorityUtils.hasPermissions(activity.mContext)) {
                    ToastUtil.showToast(activity.mContext.getResources()
                            .getString(ResourceIds.Id.ugc_capture_no_permission_toast_str));
                }
            }
        } else if (UgcVideoCaptureActivity.getPermissionTest(activity) != null
                && UgcVideoCaptureActivity.getPermissionTest(activity).permissionTestType == 2) {
            UgcVideoCaptureActivity.refreshCameraPermission(activity, Manifest.permission.CAMERA);
            activity.cameraAskedBefore = UgcVideoCaptureActivity.isCameraAllowed(activity);
            if (Build.VERSION.SDK_INT >= 23) {
                activity.requestPermissions(new String[] { Manifest.permission.CAMERA }, 1);
            } else {
                if (!AuthorityUtils.hasPermissions(activity.mContext)) {
                    ToastUtil.showToast(activity.mContext.getResources()
                            .getString(ResourceIds.Id.ugc_capture_no_permission_toast_str));
                }
            }
        }
    }

    @Override
    public void onRequestAudioPermission() {
        // Mirrors the camera request for `RECORD_AUDIO`, with the same gating on the permission
        // test type.
        if (UgcVideoCaptureActivity.getPermissionTest(activity) == null
                || UgcVideoCaptureActivity.getPermissionTest(activity).permissionTestType == 0) {
            UgcVideoCaptureActivity.refreshAudioPermission(activity, Manifest.permission.RECORD_AUDIO);
            // Taken after the refresh, so `audioAskedBefore` holds the state from just before
            // asking.
            activity.audioAskedBefore = UgcVideoCaptureActivity.isAudioAllowed(activity);
            if (Build.VERSION.SDK_INT >= 23) {
                // Because request code 1 is shared with the camera request, the result must be
                // told apart by the permissions array, not by the code.
                activity.requestPermissions(new String[] { Manifest.permission.RECORD_AUDIO }, 1);
            } else {
                if (!AuthorityUtils.hasPermissions(activity.mContext)) {
                    ToastUtil.showToast(activity.mContext.getResources()
                            .getString(ResourceIds.Id.ugc_capture_no_permission_toast_str));
                }
            }
        } else if (UgcVideoCaptureActivity.getPermissionTest(activity) != null
                && UgcVideoCaptureActivity.getPermissionTest(activity).permissionTestType == 2) {
            UgcVideoCaptureActivity.refreshAudioPermission(activity, Manifest.permission.RECORD_AUDIO);
            activity.audioAskedBefore = UgcVideoCaptureActivity.isAudioAllowed(activity);
            if (Build.VERSION.SDK_INT >= 23) {
                activity.requestPermissions(new String[] { Manifest.permission.RECORD_AUDIO }, 1);
            } else {
                if (!AuthorityUtils.hasPermissions(activity.mContext)) {
                    ToastUtil.showToast(activity.mContext.getResources()
                            .getString(ResourceIds.Id.ugc_capture_no_permission_toast_str));
                }
            }
        }
    }
}
