package swan.core.apps.base.api.impl.account;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

import app.account3.AccountManager;
import app.core.swan.framework.api.result.ApiResult2;
import app.platform.swan.business.OpenServiceRequest;
import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.platform.swan.core.api.result.ApiResult;
import app.runtime.SwanApp;
import okhttp3.FormBody;

/**
 * getOpenId: the signed-in user's id for the running app, {"openid"}, from the host's open
 * service; 10004 at once when signed out.
 */
public class OpenIdApi extends SwanBaseApi {

    public OpenIdApi(@NonNull SwanApiContext apiContext) {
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
                if (!AccountManager.getInstance().isLoggedIn()) {
                    return new ApiResult2(10004, "user not logged in");
                }
                FormBody form = new FormBody.Builder().add("appkey", app.getAppId()).build();
                return OpenServiceRequest.post(OpenIdApi.this, "/ma/open/openid", form, cb);
            }
        });
    }
}
