/*
 * Turns the auth handler's download result into the JS reply: code 0 with non-null data is sent to
 * callbackId as it is. Any other code, or missing data, goes through forwardReportFailure, which
 * answers with 1001 and the default download-failure text.
 */
package app.welvinia.api;

import app.platform.swan.core.api.result.ApiResult;

import org.json.JSONObject;

public class DownloadResponseCallback implements WelviNiaCallback {

    private final WelviNiaManagerApi hostApi;
    private final String callbackId;
    private final String url;

    public DownloadResponseCallback(WelviNiaManagerApi hostApi, String callbackId, String url) {
        this.hostApi = hostApi;
        this.callbackId = callbackId;
        this.url = url;
    }

    @Override
    public void onResult(int code, JSONObject data) {
        if (code == 0 && data != null) {
            hostApi.invokeCallback(callbackId, new ApiResult(0, data));
        } else {
            WelviNiaManagerApi.forwardReportFailure(hostApi, url, callbackId, null);
        }
    }

}
