package swan.core.apps.base.api.impl.account;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

import app.account3.AccountManager;
import app.core.swan.framework.api.result.ApiResult2;
import app.home.launch.JsonUtils;
import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.platform.swan.core.api.result.ApiResult;
import app.runtime.SwanApp;

/**
 * sendRealNameInfo: hands the page whether the signed-in user's account is verified under a real
 * name, {"isRealName"}; 10004 at once when signed out.
 */
public class RealNameApi extends SwanBaseApi {

    public RealNameApi(@NonNull SwanApiContext apiContext) {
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
                AccountManager account = AccountManager.getInstance();
                if (!account.isLoggedIn()) {
                    return new ApiResult2(10004, "user not logged in");
                }
                invokeCallback(cb, new ApiResult2(0,
                        JsonUtils.put(new JSONObject(), "isRealName", account.isLoginVerified())));
                return ApiResult2.asyncResult();
            }
        });
    }
}
