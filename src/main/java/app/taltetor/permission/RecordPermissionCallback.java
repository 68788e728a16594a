/*
 * Receives the outcome of the record scope request made by RtcPermissionHelper.authorizeRecord and
 * reports a refusal to the wrapped callback as an RtcStatus. When the scope is granted it starts
 * the camera scope request, so the caller hears only the status from the step that ends the chain.
 */
package app.taltetor.permission;

import com.baidu.swan.apps.inlinewidget.rtcroom.model.RtcStatus;

import app.host.mini.apps.setting.auth.AsyncResult;
import app.host.mini.apps.setting.auth.PermissionUtils;
import app.host.mini.apps.setting.auth.model.AuthResultModel;
import app.home.launch.callback.ResultCallback;

public class RecordPermissionCallback implements ResultCallback {
    public final ResultCallback callback;

    public RecordPermissionCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override // app.home.launch.callback.ResultCallback
    public void onResult(Object result) {
        AsyncResult<AuthResultModel.AuthInfo2> asyncResult = (AsyncResult) result;
        onAuthResponse(asyncResult);
    }

    public void onAuthResponse(AsyncResult<AuthResultModel.AuthInfo2> asyncResult) {
        if (!PermissionUtils.isAuthorized(asyncResult)) {
            // With a null result or a null error there is nothing to pass to mapErrorCode, so the
            // chain ends as ignored.
            if (asyncResult == null || asyncResult.getError() == null) {
                this.callback.onResult(RtcStatus.AUTHORIZE_TYPE_IGNORE);
                return;
            }
            int errorCode = asyncResult.getErrorCode();
            RtcStatus mappedStatus = RtcPermissionHelper.fromErrorCode(errorCode);
            this.callback.onResult(mappedStatus);
            return;
        }
        // The same callback travels on, so the camera step, not this one, reports the next status.
        RtcPermissionHelper.authorizeCamera(this.callback);
    }
}
