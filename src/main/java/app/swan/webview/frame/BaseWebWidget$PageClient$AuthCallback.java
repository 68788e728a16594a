/*
 * Takes the result of an asynchronous permission request made for one web page and acts on it. An
 * unauthorized result is reported against the page parameters, and an authorized one is handed
 * back to the page client. Both references are set at construction, so each instance serves one
 * request.
 */
package app.swan.webview.frame;

import app.route.AppContextHolder;
import app.lib.swan.core.AppResources;
import app.lib.swan.core.api.module.web.PageParams;
import app.host.mini.apps.setting.auth.AsyncResult;
import app.host.mini.apps.setting.auth.PermissionUtils;
import app.host.mini.apps.setting.auth.model.AuthResultModel;
import app.home.launch.callback.ResultCallback;
import app.swan.webview.frame.BaseWebWidget.PageClient;

public class BaseWebWidget$PageClient$AuthCallback implements ResultCallback<AsyncResult<AuthResultModel.AuthInfo2>> {
    public final PageClient pageClient;
    public final PageParams params;

    public BaseWebWidget$PageClient$AuthCallback(PageClient pageClient, PageParams params) {
        this.pageClient = pageClient;
        this.params = params;
    }

    @Override
    public void onAuthResult(AsyncResult<AuthResultModel.AuthInfo2> result) {
        // Any result that PermissionUtils does not accept as authorized leads to the error report
        // with code 10005.
        if (!PermissionUtils.isAuthorized(result)) {
            BaseWebWidget.reportError(params, "injection", 10005, AppContextHolder.getAppContext().getString(AppResources.ResourceIds.swan_app_js_auth_failed));
        } else {
            PageClient.handleAuthSuccess(pageClient, params);
        }
    }
}
