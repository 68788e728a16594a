/*
 * Runs the openDownloadCenter action: it clears the token of the AuthHandler from
 * SwanServiceLocator when one exists, and it returns success either way, so a missing handler is
 * never reported as an error.
 */
package app.welvinia.api;

import android.app.Activity;

import app.game.factory.SwanServiceLocator;
import app.host.api.AuthHandler;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.platform.swan.core.api.result.ApiResult;
import app.runtime.SwanApp;

public class OpenDownloadCenterHandler implements SwanBaseApi.DismissListener {

    private final WelviNiaManagerApi hostApi;

    public OpenDownloadCenterHandler(WelviNiaManagerApi hostApi) {
        this.hostApi = hostApi;
    }

    @Override
    public ApiResult onAction(SwanApp params, Activity activity) {
        AuthHandler h = SwanServiceLocator.getAuthHandler();
        if (h != null) {
            h.clearToken();
        }

        return ApiResult.success();
    }

}
