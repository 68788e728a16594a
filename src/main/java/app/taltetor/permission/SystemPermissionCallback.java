/*
 * Turns the Android runtime permission request for camera and audio into an RtcStatus for the
 * wrapped callback, as the last step of RtcPermissionHelper's chain. Success reports a grant. On
 * failure it re-reads both permissions from the current Activity to tell which one was refused.
 */
package app.taltetor.permission;

import android.app.Activity;

import com.baidu.swan.apps.inlinewidget.rtcroom.model.RtcStatus;

import app.device.PermissionChecker;
import app.home.launch.callback.ResultCallback;
import app.log.SwanLog;
import app.permission.PermissionCallback;
import app.runtime.SwanAppController;

public class SystemPermissionCallback implements PermissionCallback {
    public final ResultCallback callback;

    public SystemPermissionCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override // app.permission.PermissionCallback
    public void onSuccess(String permissionGroup) {
        // Logs under the same tag string as RtcPermissionHelper.TAG, so the whole chain can be
        // followed under one tag.
        SwanLog.debug("TalteTorPermissionHelper", " authorize: success");
        this.callback.onResult(RtcStatus.AUTHORIZE_TYPE_GRANT);
    }

    @Override // app.permission.PermissionCallback
    public void onFailure(int errorCode, String errorMessage) {
        RtcStatus mappedStatus;
        Activity activity = SwanAppController.getInstance().getActivity();
        // Without an Activity neither permission can be re-checked, so the failure is reported as
        // a plain system denial.
        if (activity == null) {
            this.callback.onResult(RtcStatus.AUTHORIZE_ERR_SYSTEM_DENY);
            return;
        }
        boolean hasCameraPermission = PermissionChecker.getInstance().hasCameraPermission(activity);
        boolean hasRecordPermission = PermissionChecker.getInstance().hasRecordPermission(activity);
        SwanLog.debug("TalteTorPermissionHelper", " authorize: fail hasCameraPermission = " + hasCameraPermission + ";hasRecordPermission = " + hasRecordPermission);
        // The order of these tests matters, because "both missing" must be caught first. For
        // example, with camera held and audio missing, the code reaches the final branch and
        // reports AUTHORIZE_TYPE_RECORD_DENY.
        if (!hasCameraPermission && !hasRecordPermission) {
            mappedStatus = RtcStatus.AUTHORIZE_TYPE_CAMERA_RECORD_DENY;
        } else if (!hasCameraPermission) {
            mappedStatus = RtcStatus.AUTHORIZE_TYPE_CAMERA_DENY;
        } else {
            mappedStatus = RtcStatus.AUTHORIZE_TYPE_RECORD_DENY;
        }
        this.callback.onResult(mappedStatus);
    }
}
