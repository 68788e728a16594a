/*
 * Drives the RTC permission chain: the record scope, then the camera scope, each requested through
 * the host's PermissionUtils, then the Android CAMERA and RECORD_AUDIO runtime permissions. Each
 * step is asynchronous. RecordPermissionCallback and CameraPermissionCallback call back into
 * authorizeCamera and authorize to move on, and a refusal at any step ends the chain with a
 * status. Each step needs the current Activity from SwanAppController; without it the step reports
 * AUTHORIZE_TYPE_IGNORE.
 */
package app.taltetor.permission;

import android.app.Activity;

import com.baidu.swan.apps.inlinewidget.rtcroom.model.RtcStatus;

import app.host.mini.apps.setting.auth.AsyncResult;
import app.device.PermissionChecker;
import app.home.launch.callback.ResultCallback;
import app.log.SwanLog;
import app.permission.PermissionRequester;
import app.runtime.SwanApp;
import app.runtime.SwanAppController;

public class RtcPermissionHelper {
    public static final String TAG = "TalteTorPermissionHelper";

    public RtcPermissionHelper() {
    }

    public static RtcStatus fromErrorCode(int errorCode) {
        return mapErrorCode(errorCode);
    }

    /**
     * Used by CameraPermissionCallback once the camera scope is granted; it goes straight to the
     * system permission step.
     */
    public static void authorize(ResultCallback cb) {
        authorizeSystemPermission(cb);
    }

    // Asks for the record scope first; on success the camera scope and then the system permissions follow.
    public static void authorizeRecord(ResultCallback<RtcStatus> cb) {
        SwanLog.debug(TAG, " start authorize");
        // A null callback makes the whole request a silent no-op, since there is nobody to report
        // a status to.
        if (cb == null) {
            return;
        }
        Activity activity = SwanAppController.getInstance().getActivity();
        SwanApp swanApp = SwanApp.getInstance();
        if (activity == null || swanApp == null) {
            cb.onResult(RtcStatus.AUTHORIZE_TYPE_IGNORE);
            return;
        }
        SwanLog.debug(TAG, " start authorize record");
        swanApp.getPermissionUtils().requestPermission(activity, "mapp_record", new RecordPermissionCallback(cb));
    }

    public static void authorizeCameraPermission(ResultCallback<RtcStatus> cb) {
        SwanLog.debug(TAG, " start authorize camera");
        if (cb == null) {
            return;
        }
        Activity activity = SwanAppController.getInstance().getActivity();
        SwanApp swanApp = SwanApp.getInstance();
        if (activity == null || swanApp == null) {
            cb.onResult(RtcStatus.AUTHORIZE_TYPE_IGNORE);
        } else {
            swanApp.getPermissionUtils().requestPermission(activity, "mapp_camera", new CameraPermissionCallback(cb));
        }
    }

    public static void authorizeSystemPermission(ResultCallback<RtcStatus> cb) {
        SwanLog.debug(TAG, " start authorizeSystemPermission");
        if (cb == null) {
            return;
        }
        Activity activity = SwanAppController.getInstance().getActivity();
        if (activity == null) {
            cb.onResult(RtcStatus.AUTHORIZE_TYPE_IGNORE);
            return;
        }
        // Both runtime permissions must already be held to skip the system prompt and grant at
        // once; if only one is held, both are still requested.
        if (PermissionChecker.getInstance().hasCameraPermission(activity)
                && PermissionChecker.getInstance().hasRecordPermission(activity)) {
            SwanLog.debug(TAG, " authorize: has already authorize");
            cb.onResult(RtcStatus.AUTHORIZE_TYPE_GRANT);
            return;
        }
        SystemPermissionCallback callback = new SystemPermissionCallback(cb);
        String[] permissions = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
        // The outcome arrives in SystemPermissionCallback, which re-checks which of the two
        // permissions is still missing on failure.
        PermissionRequester.requestPermissions(activity, permissions, 7202, callback);
    }

    /**
     * Used by RecordPermissionCallback to move from the record scope to the camera scope.
     */
    public static void authorizeCamera(ResultCallback cb) {
        authorizeCameraPermission(cb);
    }

    /**
     * Maps the host's authorization error codes to RtcStatus, for example 10004 to
     * AUTHORIZE_ERR_USER_NOT_LOGIN. Any unlisted code, such as 0 or 10001, falls to
     * AUTHORIZE_ERR_INTERNAL_ERROR.
     */
    public static RtcStatus mapErrorCode(int errorCode) {
        switch (errorCode) {
            case 10002:
                return RtcStatus.AUTHORIZE_ERR_NETWORK_ERROR;
            case 10003:
                return RtcStatus.AUTHORIZE_ERR_USER_DENY;
            case 10004:
                return RtcStatus.AUTHORIZE_ERR_USER_NOT_LOGIN;
            case 10005:
                return RtcStatus.AUTHORIZE_ERR_SYSTEM_DENY;
            case 10006:
                return RtcStatus.AUTHORIZE_ERR_NO_DATA;
            default:
                return RtcStatus.AUTHORIZE_ERR_INTERNAL_ERROR;
        }
    }
}
