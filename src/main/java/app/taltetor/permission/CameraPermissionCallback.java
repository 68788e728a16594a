/*
 * Receives the outcome of the camera scope request made by
 * RtcPermissionHelper.authorizeCameraPermission. A refusal becomes an RtcStatus for the wrapped
 * callback. A grant hands that same callback on to the system permission step.
 */
package app.taltetor.permission;

import com.baidu.swan.apps.inlinewidget.rtcroom.model.RtcStatus;

import app.host.mini.apps.setting.auth.AsyncResult;
import app.host.mini.apps.setting.auth.PermissionUtils;
import app.host.mini.apps.setting.auth.model.AuthResultModel;
import app.home.launch.callback.ResultCallback;

public class CameraPermissionCallback implements ResultCallback {
    public final ResultCallback callback;

    public CameraPermissionCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override // app.home.launch.callback.ResultCallback
    public void onResult(Object result) {
        // A null result passes this cast, while any result that is not an AsyncResult throws
        // ClassCastException.
        AsyncResult<AuthResultModel.AuthInfo2> asyncResult = (AsyncResult) result;
        onAuthResponse(asyncResult);
    }

    public void onAuthResponse(AsyncResult<AuthResultModel.AuthInfo2> asyncResult) {
        if (!PermissionUtils.isAuthorized(asyncResult)) {
            // A refusal with no result or no error object carries no code to map, so it is
            // reported as ignored rather than as an error.
            if (asyncResult == null || asyncResult.getError() == null) {
                this.callback.onResult(RtcStatus.AUTHORIZE_TYPE_IGNORE);
                return;
            }
            int errorCode = asyncResult.getErrorCode();
            RtcStatus mappedStatus = RtcPermissionHelper.fromErrorCode(errorCode);
            this.callback.onResult(mappedStatus);
            return;
        }
        RtcPermissionHelper.authorize(this.callback);
    }
}
