package swan.core.apps.base.api.impl.account;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.alliance.login.SwanAppAllianceLoginHelper;

import org.json.JSONObject;

import app.account3.AccountManager;
import app.core.swan.framework.api.result.ApiResult2;
import app.home.launch.JsonUtils;
import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.platform.swan.core.api.result.ApiResult;

/**
 * isBaiduAccountSync: whether the user is signed in with the host's own account rather than through
 * the alliance login, {"isBaiduAccount"}, at once.
 */
public class IsBaiduAccountApi extends SwanBaseApi {

    public IsBaiduAccountApi(@NonNull SwanApiContext apiContext) {
        super(apiContext);
    }

    @Override
    public String getModuleName() {
        return "Account";
    }

    public ApiResult isBaiduAccountSync() {
        boolean own = AccountManager.getInstance().isLoggedIn() && !SwanAppAllianceLoginHelper.a.f();
        return new ApiResult2(0, JsonUtils.put(new JSONObject(), "isBaiduAccount", own));
    }
}
