/*
 * Serves two APIs, getWXOpenId and getAlipayUserId, that fetch a user's third-party id, avatar and
 * nickname. Each entry checks the runtime and the current activity, parses its argument as JSON,
 * takes the callback name from its "cb" field, and then asks the permission manager for a scope.
 * The auth callback either reports the permission error code or launches a plugin. That plugin's
 * result callback reads the returned Bundle and answers cb with openId, avatarUrl and nickName, or
 * with the plugin's failure. The entry itself returns only synchronous errors or the async marker.
 */
package privateaccount;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.core.swan.framework.api.result.ApiResult2;
import app.runtime.SwanApp;
import app.runtime.SwanAppController;
import app.host.mini.apps.setting.auth.AsyncResult;
import app.host.mini.apps.setting.auth.PermissionUtils;
import app.host.mini.apps.setting.auth.model.AuthResultModel.AuthInfo2;
import app.home.launch.BundleUtil;
import app.home.launch.JsonUtils;
import app.home.launch.callback.ResultCallback;
import swan.api.annotation.ApiMethod;
import app.plugin.result.PluginLauncher;

public class ThirdPartyOpenIdApi extends SwanBaseApi {

    public static final String API_NAME = "GetThirdPartyOpenIdApi";

    public static final String WX_METHOD_NAME = "getWXOpenId";
    public static final String ALIPAY_METHOD_NAME = "getAlipayUserId";
    public static final String WX_WHITELIST_NAME = "swanAPI/getWXOpenId";
    public static final String ALIPAY_WHITELIST_NAME = "swanAPI/getAlipayUserId";

    /*------------- result key start ------------*/
    public static final String OPEN_ID_KEY = "openId";
    public static final String AVATAR_URL_KEY = "avatarUrl";
    public static final String NICK_NAME_KEY = "nickName";
    /*------------- result key end ------------*/

    /*------------- wx key start ------------*/
    public static final String WX_OPEN_ID_KEY = "openid";
    public static final String WX_AVATAR_KEY = "headimgurl";
    public static final String WX_NICK_NAME_KEY = "nickname";
    /*------------- wx key end ------------*/

    /*------------- alipay key start ------------*/
    public static final String ALIPAY_USER_ID_KEY = "alipay_user_id";
    public static final String ALIPAY_AVATAR_KEY = "avatar";
    public static final String ALIPAY_NICK_NAME_KEY = "nick_name";
    /*------------- alipay key end ------------*/

    public static final int DEFAULT_ERROR_CODE = 100000;

    public ThirdPartyOpenIdApi(@NonNull SwanApiContext apiContext) {
        super(apiContext);
    }

    /**
     * Runs once the Alipay permission request finishes, and keeps the api, the page callback name
     * and the activity needed to launch the plugin.
     */
    public static class AlipayAuthCallback implements ResultCallback {
        private final ThirdPartyOpenIdApi api;
        private final String cb;
        private final Activity activity;

        public AlipayAuthCallback(ThirdPartyOpenIdApi api, String cb, Activity activity) {
            this.api = api;
            this.cb = cb;
            this.activity = activity;
        }

        @Override
        public void onResult(Object o) {
            // The result must be an AsyncResult, because any other type throws ClassCastException
            // here.
            handleLoginResult((AsyncResult<AuthInfo2>) o);
        }

        public void handleLoginResult(AsyncResult<AuthInfo2> result) {
            // On success the answer is deferred to AlipayLoginResultCallback, and on failure the
            // permission error code and its message go straight to cb.
            if (PermissionUtils.isSuccess(result)) {
                AlipayLoginResultCallback alipayLoginResultCallback = new AlipayLoginResultCallback(this);
                PluginLauncher.startPlugin(activity, alipayLoginResultCallback);
            } else {
                final int accessTokenStatusCode = result.getErrorCode();
                PermissionUtils.getErrorMessage(accessTokenStatusCode);
                api.invokeCallback(cb, new ApiResult2(accessTokenStatusCode, PermissionUtils.getErrorMessage(accessTokenStatusCode)));
            }
        }
    }

    /**
     * Reads api and cb through the outer callback's private fields, which a nested class of the
     * same top-level class may access.
     */
    public static class AlipayLoginResultCallback implements ResultCallback {
        private final AlipayAuthCallback outer;

        public AlipayLoginResultCallback(AlipayAuthCallback outer) {
            this.outer = outer;
        }

        @Override
        public void onResult(Object o) {
            handleAlipayBundle((Bundle) o);
        }

        /**
         * 处理支付宝授权后的Bundle
         * @param bundle 授权返回的Bundle
         */
        public void handleAlipayBundle(Bundle bundle) {
            // A null Bundle returns without invoking cb.
            if (bundle == null) {
                return;
            }
            final String failMsg = BundleUtil.getString(bundle, "failMsg");
            // Any non-empty failMsg wins over the id fields, so failMsg "cancel" with no errCode
            // gives ApiResult2(100000, "cancel").
            if (!TextUtils.isEmpty(failMsg)) {
                int errCode = BundleUtil.getInt(bundle, "errCode", DEFAULT_ERROR_CODE);
                outer.api.invokeCallback(outer.cb, new ApiResult2(errCode, failMsg));
                return;
            }
            JSONObject res = new JSONObject();
            // Renames the Alipay keys, so alipay_user_id, avatar and nick_name arrive as openId,
            // avatarUrl and nickName.
            JsonUtils.put(res, OPEN_ID_KEY, BundleUtil.getString(bundle, ALIPAY_USER_ID_KEY));
            JsonUtils.put(res, AVATAR_URL_KEY, BundleUtil.getString(bundle, ALIPAY_AVATAR_KEY));
            JsonUtils.put(res, NICK_NAME_KEY, BundleUtil.getString(bundle, ALIPAY_NICK_NAME_KEY));

            outer.api.invokeCallback(outer.cb, new ApiResult2(0, "success", res));
        }
    }

    /**
     * Follows the same flow as AlipayAuthCallback, except that the plugin is started with
     * startPluginAlt and its result goes to WxLoginResultCallback.
     */
    public static class WxAuthCallback implements ResultCallback {
        private final ThirdPartyOpenIdApi api;
        private final String cb;
        private final Activity activity;

        public WxAuthCallback(ThirdPartyOpenIdApi api, String cb, Activity activity) {
            this.api = api;
            this.cb = cb;
            this.activity = activity;
        }

        @Override
        public void onResult(Object o) {
            handleLoginResult((AsyncResult<AuthInfo2>) o);
        }

        public void handleLoginResult(AsyncResult<AuthInfo2> result) {
            if (PermissionUtils.isSuccess(result)) {
                WxLoginResultCallback wxLoginResultCallback = new WxLoginResultCallback(this);
                PluginLauncher.startPluginAlt(activity, wxLoginResultCallback);
            } else {
                final int accessTokenStatusCode = result.getErrorCode();
                PermissionUtils.getErrorMessage(accessTokenStatusCode);
                api.invokeCallback(cb, new ApiResult2(accessTokenStatusCode, PermissionUtils.getErrorMessage(accessTokenStatusCode)));
            }
        }
    }

    /**
     * Mirrors AlipayLoginResultCallback but maps the WX Bundle keys instead.
     */
    public static class WxLoginResultCallback implements ResultCallback {
        private final WxAuthCallback outer;

        public WxLoginResultCallback(WxAuthCallback outer) {
            this.outer = outer;
        }
        @Override
        public void onResult(Object o) {
            handleWxBundle((Bundle) o);
        }

        /**
         * 处理微信授权后的Bundle
         * @param bundle 授权返回的Bundle
         */
        public void handleWxBundle(Bundle bundle) {
            // As with Alipay, a null Bundle or a non-empty failMsg ends here, and only a Bundle
            // without failMsg yields the success result.
            if (bundle == null) {
                return;
            }
            final String failMsg = BundleUtil.getString(bundle, "failMsg");
            if (!TextUtils.isEmpty(failMsg)) {
                int errCode = BundleUtil.getInt(bundle, "errCode", DEFAULT_ERROR_CODE);
                outer.api.invokeCallback(outer.cb, new ApiResult2(errCode, failMsg));
                return;
            }
            JSONObject res = new JSONObject();
            // openid, headimgurl and nickname become openId, avatarUrl and nickName.
            JsonUtils.put(res, OPEN_ID_KEY, BundleUtil.getString(bundle, WX_OPEN_ID_KEY));
            JsonUtils.put(res, AVATAR_URL_KEY, BundleUtil.getString(bundle, WX_AVATAR_KEY));
            JsonUtils.put(res, NICK_NAME_KEY, BundleUtil.getString(bundle, WX_NICK_NAME_KEY));

            outer.api.invokeCallback(outer.cb, new ApiResult2(0, "success", res));
        }
    }

    /**
     * 获取用户的微信 OpenId
     * @param cb 调用参数
     * @return {@link ApiResult2}
     */
    @ApiMethod(module = "PrivateBusiness", name = WX_METHOD_NAME, whitelistName = WX_WHITELIST_NAME)
    public ApiResult2 getWXOpenId(String cb) {
        // 打印日志
        logCall("#" + WX_METHOD_NAME, false);

        // The missing-runtime and missing-activity cases both use code 1001 and differ only in the
        // message.
        SwanApp swanApp = SwanApp.get();
        if (swanApp == null) {
            return new ApiResult2(1001, "null swan runtime");
        }

        Activity currentActivity = SwanAppController.getInstance().getCurrentActivity();
        if (currentActivity == null) {
            return new ApiResult2(1001, "null swan activity");
        }
        // parseJson pairs a status with the parsed params. The params are used only when that
        // status is a success, and otherwise the status is returned as is.
        Pair<ApiResult2, JSONObject> check = parseJson(cb);
        ApiResult2 errResult = check.first;
        if (!errResult.isSuccess()) {
            return errResult;
        }
        JSONObject params = check.second;

        // The nested cb names the callback that every later answer goes to. An empty or absent
        // value fails with 201 before any permission is requested.
        final String nextCb = params.optString("cb");
        if (TextUtils.isEmpty(nextCb)) {
            return new ApiResult2(201, "empty cb");
        }

        // The permission request and all later steps run asynchronously, so the result arrives
        // through WxAuthCallback rather than through this return value.
        swanApp.getPermissionManager().requestPermission(currentActivity, "scope_get_wx_openid", new
                WxAuthCallback(this, nextCb, currentActivity));

        return ApiResult2.asyncResult();
    }

    /**
     * 获取用户的支付宝 userId
     * @param cb 调用参数
     * @return {@link ApiResult2}
     */
    @ApiMethod(module = "PrivateBusiness", name = ALIPAY_METHOD_NAME, whitelistName = ALIPAY_WHITELIST_NAME)
    public ApiResult2 getAlipayUserId(String cb) {
        // 打印日志
        logCall("#" + ALIPAY_METHOD_NAME, false);

        // Uses the same checks and codes as getWXOpenId; only the scope and the auth callback
        // differ.
        SwanApp swanApp = SwanApp.get();
        if (swanApp == null) {
            return new ApiResult2(1001, "null swan runtime");
        }

        Activity currentActivity = SwanAppController.getInstance().getCurrentActivity();
        if (currentActivity == null) {
            return new ApiResult2(1001, "null swan activity");
        }

        Pair<ApiResult2, JSONObject> check = parseJson(cb);
        ApiResult2 errResult = check.first;
        if (!errResult.isSuccess()) {
            return errResult;
        }
        JSONObject params = check.second;

        final String nextCb = params.optString("cb");
        if (TextUtils.isEmpty(nextCb)) {
            return new ApiResult2(201, "empty cb");
        }

        // Requests the Alipay scope, and AlipayAuthCallback carries nextCb through to the eventual
        // answer.
        swanApp.getPermissionManager().requestPermission(currentActivity, "scope_get_alipay_openid", new AlipayAuthCallback(this, nextCb, currentActivity));

        return ApiResult2.asyncResult();
    }

    @Override
    public String getModuleName() {
        return "PrivateBusiness";
    }

    @Override
    public String getApiName() {
        return API_NAME;
    }
}
