/*
 * Turns the result of an authorization request for a page's geolocation access into a decision for
 * the web engine. An authorized result calls allowGeolocation; anything else calls
 * rejectGeolocation, each with the stored origin and engine callback. The manager is reached
 * through the chrome client's manager field.
 */
package com.baidu.swan.apps.core;

import com.baidu.swan.apps.setting.oauth.OAuthResult;
import com.baidu.swan.apps.setting.oauth.OAuthUtils;
import com.baidu.swan.apps.setting.oauth.request.AuthorizeRequest;
import com.baidu.swan.apps.util.Callbacks;
import com.baidu.webkit.sdk.GeolocationPermissions;

public class SwanAppWebViewManager$SwanAppWebChromeClient$4 implements Callbacks.ResultCallback {
    public final GeolocationPermissions.Callback callback;
    public final SwanAppWebViewManager.SwanAppWebChromeClient client;
    public final String origin;

    public SwanAppWebViewManager$SwanAppWebChromeClient$4(SwanAppWebViewManager.SwanAppWebChromeClient swanAppWebChromeClient, String str, GeolocationPermissions.Callback callback) {
        this.client = swanAppWebChromeClient;
        this.origin = str;
        this.callback = callback;
    }

    @Override // com.baidu.swan.apps.util.Callbacks.ResultCallback
    public void onResult(Object obj) {
        // The untyped result is cast to OAuthResult, so an object of any other type throws
        // ClassCastException here.
        handleOauthResult((OAuthResult) obj);
    }

    public void handleOauthResult(OAuthResult<AuthorizeRequest.Result> result) {
        // Every result that isAuthorized does not accept, failed requests included, ends in
        // rejection, so the engine callback is answered on both branches.
        if (OAuthUtils.isAuthorized(result)) {
            SwanAppWebViewManager.allowGeolocation(this.client.manager, this.origin, this.callback);
        } else {
            SwanAppWebViewManager.rejectGeolocation(this.client.manager, this.origin, this.callback);
        }
    }
}
