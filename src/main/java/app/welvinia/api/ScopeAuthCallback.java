/*
 * Receives the result of the scope_download_apk_by_api check and picks the download path. When
 * PermissionUtils.isAuthorized accepts the result, the download starts at once with no file-type
 * check. Otherwise the URL is probed first, and the download is refused when the name or the
 * response marks it as an APK. The stored fields let either path resume with the same arguments.
 */
package app.welvinia.api;

import app.host.mini.apps.setting.auth.AsyncResult;
import app.host.mini.apps.setting.auth.PermissionUtils;
import app.host.mini.apps.setting.auth.model.AuthResultModel;
import app.home.launch.callback.ResultCallback;
import org.json.JSONObject;

public class ScopeAuthCallback implements ResultCallback<AsyncResult<AuthResultModel.AuthInfo>> {

    private final WelviNiaManagerApi hostApi;
    private final String url;
    private final String name;
    private final JSONObject headers;
    private final String callbackId;

    public ScopeAuthCallback(WelviNiaManagerApi hostApi, String url, String name, JSONObject headers, String callbackId) {
        this.hostApi = hostApi;
        this.url = url;
        this.name = name;
        this.headers = headers;
        this.callbackId = callbackId;
    }

    @Override
    public void onResult(AsyncResult<AuthResultModel.AuthInfo> data) {
        if (PermissionUtils.isAuthorized(data)) {
            WelviNiaManagerApi.forwardStartDownload(hostApi, url, name, headers, callbackId);
        } else {
            WelviNiaManagerApi.forwardProbeDownload(hostApi, url, name, headers, callbackId);
        }
    }

}
