/*
 * Receives the response of the recognition result request. A successful body goes to
 * handleRecogResponse. On failure it stores the HTTP status in tracking data and finishes the
 * activity with code -206 and the server-error message.
 */
package com.baidu.pass.biometrics.face.liveness.activity;

import android.os.Looper;

import com.baidu.pass.biometrics.base.http.HttpHandlerWrap;
import com.baidu.pass.biometrics.base.result.PassBiometricResult;

public class ResultHttpHandler extends HttpHandlerWrap {

    public final PassLivenessRecogActivity activity;

    public ResultHttpHandler(PassLivenessRecogActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, String responseBody) {
        PassLivenessRecogActivity.handleRecogResponse(activity, responseBody);
    }

    @Override
    public void onFailure(Throwable error, int statusCode, String errorBody) {
        // The status is saved before finishing, so tracking data holds it when the error result is
        // produced.
        PassLivenessRecogActivity.getTrackDataWrap(activity).httpStatusCode = statusCode;
        PassLivenessRecogActivity.finishWithError(activity,
                -206,
                PassBiometricResult.ERROR_MSG_SERVER_ERROR);
    }
}
