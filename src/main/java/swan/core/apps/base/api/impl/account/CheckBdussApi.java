package swan.core.apps.base.api.impl.account;

import android.app.Activity;
import android.text.TextUtils;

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
 * checkBDUSS: tells the page's callback whether the host holds a sign-in ticket (BDUSS) of a
 * signed-in user: {"isValid"}.
 */
public class CheckBdussApi extends SwanBaseApi {

    public CheckBdussApi(@NonNull SwanApiContext apiContext) {
        super(apiContext);
    }

    @Override
    public String getModuleName() {
        return "Account";
    }

    public ApiResult handle(String params) {
        return handleAction(params, false, false, true, new ActionHandler() {
            @Override
            public ApiResult handle(@Nullable SwanApp app, @Nullable Activity activity, @NonNull JSONObject json,
                                    @Nullable String cb) {
                AccountManager account = AccountManager.getInstance();
                boolean valid = account.isLoggedIn() && !TextUtils.isEmpty(account.getBduss());
                invokeCallback(cb, new ApiResult2(0, JsonUtils.put(new JSONObject(), "isValid", valid)));
                return ApiResult2.asyncResult();
            }
        });
    }
}
