/*
 * Receives the response of the fallback HTTP request and hands it to the activity. On success it
 * passes the response body to handleFallbackResponse. On failure it first stores the HTTP status
 * in tracking data, then calls handleFallbackFailure.
 */
package com.baidu.pass.biometrics.face.liveness.activity;

import android.os.Looper;

import com.baidu.pass.biometrics.base.http.HttpHandlerWrap;

public class FallbackHttpHandler extends HttpHandlerWrap {

    public final PassLivenessRecogActivity activity;

    public FallbackHttpHandler(PassLivenessRecogActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable error, int statusCode, String errorBody) {
        // The status is stored before the failure handler runs, so the handler already sees it in
        // tracking data.
        PassLivenessRecogActivity.getTrackDataWrap(activity).httpStatusCode = statusCode;
        PassLivenessRecogActivity.handleFallbackFailure(activity);
    }

    @Override
    public void onSuccess(int statusCode, String responseBody) {
        PassLivenessRecogActivity.handleFallbackResponse(activity, responseBody);
    }
}
