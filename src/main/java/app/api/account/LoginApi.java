package app.api.account;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.sapi2.shell.listener.WebAuthListener;
import com.baidu.sapi2.shell.result.WebAuthResult;

import org.json.JSONObject;

import app.account3.AccountManager;
import app.core.swan.framework.api.result.ApiResult2;
import app.home.launch.JsonUtils;
import app.platform.swan.business.OpenServiceRequest;
import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.platform.swan.core.api.result.ApiResult;
import app.runtime.SwanApp;
import okhttp3.FormBody;

/**
 * Log-in actions of mini-app pages (_naAccount): the login code of the signed-in user for the
 * running app (getLoginCode, from the host's login service), whether the user is signed in
 * (isLoginSync), and login, which first opens the host's sign-in when the user is signed out.
 */
public class LoginApi extends SwanBaseApi {

    /**
     * What a page asks the log-in for.
     */
    public static class SessionRequest {
    }

    public LoginApi(@NonNull SwanApiContext apiContext) {
        super(apiContext);
    }

    @Override
    public String getModuleName() {
        return "Account";
    }

    /**
     * getLoginCode: {"cb"}; 10004 at once when signed out.
     */
    public ApiResult handle(String params) {
        return handleAction(params, true, false, true, new ActionHandler() {
            @Override
            public ApiResult handle(@Nullable SwanApp app, @Nullable Activity activity, @NonNull JSONObject json,
                                    @Nullable String cb) {
                if (!AccountManager.getInstance().isLoggedIn()) {
                    return new ApiResult2(10004, "user not logged in");
                }
                return requestCode(app, cb);
            }
        });
    }

    /**
     * isLoginSync: {"isLogin"} at once.
     */
    public ApiResult loginSync() {
        return new ApiResult2(0, JsonUtils.put(new JSONObject(), "isLogin", AccountManager.getInstance().isLoggedIn()));
    }

    /**
     * login: {"cb"}; a signed-in user gets the login code, a signed-out one the host's sign-in
     * first (10004 when it fails).
     */
    public ApiResult login(String params) {
        return handleAction(params, true, true, true, new ActionHandler() {
            @Override
            public ApiResult handle(@Nullable final SwanApp app, @Nullable Activity activity, @NonNull JSONObject json,
                                    @Nullable final String cb) {
                if (AccountManager.getInstance().isLoggedIn()) {
                    return requestCode(app, cb);
                }
                AccountManager.getInstance().loginWithSms(activity, new WebAuthListener() {
                    @Override
                    public void onSuccess(WebAuthResult result) {
                        requestCode(app, cb);
                    }

                    @Override
                    public void onFailure(WebAuthResult result) {
                        invokeCallback(cb, new ApiResult2(10004, "user not logged in"));
                    }
                });
                return ApiResult2.asyncResult();
            }
        });
    }

    private ApiResult requestCode(SwanApp app, String cb) {
        FormBody form = new FormBody.Builder().add("appkey", app.getAppId()).build();
        return OpenServiceRequest.post(this, "/ma/login/code", form, cb);
    }
}
