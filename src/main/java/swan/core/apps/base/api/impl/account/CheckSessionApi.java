package swan.core.apps.base.api.impl.account;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

import app.account3.AccountManager;
import app.core.swan.framework.api.result.ApiResult2;
import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.platform.swan.core.api.result.ApiResult;
import app.runtime.SwanApp;

/**
 * checkSession: the page's session holds while the host's user is signed in; the callback gets 0,
 * or 10004 once the user has signed out.
 */
public class CheckSessionApi extends SwanBaseApi {

    public CheckSessionApi(@NonNull SwanApiContext apiContext) {
        super(apiContext);
    }

    @Override
    public String getModuleName() {
        return "Account";
    }

    public ApiResult handle(String params) {
        return handleAction(params, true, false, true, new ActionHandler() {
            @Override
            public ApiResult handle(@Nullable SwanApp app, @Nullable Activity activity, @NonNull JSONObject json,
                                    @Nullable String cb) {
                invokeCallback(cb, AccountManager.getInstance().isLoggedIn()
                        ? new ApiResult2(0) : new ApiResult2(10004, "session expired: user not logged in"));
                return ApiResult2.asyncResult();
            }
        });
    }
}
