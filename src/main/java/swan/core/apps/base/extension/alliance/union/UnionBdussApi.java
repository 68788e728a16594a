package swan.core.apps.base.extension.alliance.union;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.apps.alliance.login.SwanAppAllianceLoginHelper;

import org.json.JSONObject;

import app.account3.AccountManager;
import app.core.swan.framework.api.result.ApiResult2;
import app.home.launch.JsonUtils;
import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.platform.swan.core.api.result.ApiResult;
import app.runtime.SwanApp;

/**
 * getUnionBDUSS: the sign-in ticket the page may use across the union of apps, {"bduss"}: the host
 * account's own while the alliance login is not the one in use; 10004 when there is none.
 */
public class UnionBdussApi extends SwanBaseApi {

    public UnionBdussApi(@NonNull SwanApiContext apiContext) {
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
                String bduss = account.isLoggedIn() && !SwanAppAllianceLoginHelper.a.f() ? account.getBduss() : null;
                if (TextUtils.isEmpty(bduss)) {
                    return new ApiResult2(10004, "user not logged in");
                }
                invokeCallback(cb, new ApiResult2(0, JsonUtils.put(new JSONObject(), "bduss", bduss)));
                return ApiResult2.asyncResult();
            }
        });
    }
}
