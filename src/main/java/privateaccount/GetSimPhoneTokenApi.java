/*
 * Implements the getSimPhoneToken mini-program call, which returns the device's SIM phone token
 * and carrier operator once the user has granted the "scope_get_sim_phone_token" permission.
 * getSimPhoneToken passes the call to ScopeAuthHandler, which checks or requests the scope and
 * returns success at once, so the data reaches the caller later through its callback id. On grant,
 * TokenResultCallback builds a scene key and calls requestSimInfo. That method either runs the
 * one-key-login SDK in process or asks SimInfoChannel through a plugin delegate, and both routes
 * hand a Bundle to SimInfoBundleCallback. That callback answers with token and operator, or with
 * 10005 when the scope is denied and 1001 when data is missing.
 */
package privateaccount;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.sapi2.callback.inner.OneKeyLoginOptCallback;
import com.baidu.sapi2.outsdk.OneKeyLoginSdkCall;
import com.baidu.sapi2.result.OneKeyLoginOptResult;

import app.AppConfig;
import app.process.util.SwanFeatureGate;
import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.platform.swan.core.api.result.ApiResult;
import app.core.base.process.ipc.delegate.PluginDelegate;
import app.core.base.process.ipc.delegate.PluginDelegateCallback;
import app.core.base.process.ipc.delegate.PluginDelegateResult;
import app.runtime.SwanApp;
import app.host.mini.apps.setting.auth.AsyncResult;
import app.host.mini.apps.setting.auth.PermissionUtils;
import app.host.mini.apps.setting.auth.model.AuthResultModel;
import app.home.launch.JsonUtils;
import app.home.launch.callback.ResultCallback;
import app.account.DefaultAccountFactory;
import app.account.SimInfoChannel;
import swan.api.annotation.ApiMethod;

import org.json.JSONObject;

/**
 * 获取手机号 token 和运营商信息
 */
public class GetSimPhoneTokenApi extends SwanBaseApi {

    public static final String TAG = "SwanAppGetSimInfoApi";
    public static final String API_METHOD_NAME = "getSimPhoneToken";
    public static final String API_WHITELIST_NAME = "swanAPI/getSimPhoneToken";
    public static final String KEY_SCENE = "scene";
    public static final String MODULE_SCENE = "baidu_mini_programs";
    /**
     * Bundle key under which the token JSON, as a string, is stored by OneKeyTokenListener and
     * read back by SimInfoBundleCallback.
     */
    public static final String KEY_SIM_INFO = "sim_info";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_OPERATOR = "operator";
    /**
     * Timeout in milliseconds passed to prepareOneKeyLogin; only the direct SDK route uses it.
     */
    public static final int TIMEOUT_MS = 5000;
    public static final String ERROR_MESSAGE = "Failed to get token or operator.";
    public static boolean DEBUG = AppConfig.DEBUG;

    public GetSimPhoneTokenApi(@NonNull SwanApiContext context) {
        super(context);
    }

    /**
     * 获取本机手机号的 token 和运营商信息
     *
     * @param jsonStr 调用参数
     * @return 执行结果
     */
    @ApiMethod(
            module = "PrivateAccount",
            name = API_METHOD_NAME,
            whitelistName = API_WHITELIST_NAME
    )
    public ApiResult getSimPhoneToken(String jsonStr) {
        logApi("#" + API_METHOD_NAME, false);
        if (DEBUG) {
            String message = "#" + API_METHOD_NAME + " params=" + jsonStr;
        }
        // ScopeAuthHandler does the work, and its immediate success is what this call returns; the
        // token or the error is delivered separately through the callback id.
        return handleAction(jsonStr, true, false, true, new ScopeAuthHandler(this));
    }

    /**
     * Both routes end by calling callback.onResult with a Bundle, or with null from the delegate
     * route when it got no data, so the caller handles them the same way.
     */
    private void requestSimInfo(String sceneKey, ResultCallback<Bundle> callback) {
        if (SwanFeatureGate.isEnabled()) {
            requestSimInfoDirect(sceneKey, callback);
        } else {
            requestSimInfoViaChannel(sceneKey, callback);
        }
    }

    /**
     * When preparation finishes, OneKeyLoginCallback asks the SDK for the token, and
     * OneKeyTokenListener wraps it in a Bundle for the callback.
     */
    public static void requestSimInfoDirect(String sceneKey, @NonNull ResultCallback<Bundle> callback) {
        DefaultAccountFactory.createDefault().prepareOneKeyLogin(sceneKey, TIMEOUT_MS, new OneKeyLoginCallback(callback));
    }

    private void requestSimInfoViaChannel(String sceneKey, ResultCallback<Bundle> callback) {
        Bundle params = new Bundle();
        params.putString(KEY_SCENE, sceneKey);
        // PluginDelegate.invoke returns its result directly, so the callback runs on the calling
        // thread before this method returns.
        new DelegationResultCallback(this, callback).onDelegateResult(
                PluginDelegate.invoke(getContext(), SimInfoChannel.class, params));
    }

    /**
     * For an app id "abc" this gives "baidu_mini_programs_abc".
     */
    private String buildSceneKey(String swanAppId) {
        return MODULE_SCENE + "_" + swanAppId;
    }

    /**
     * Keeps only token and operator and drops any other fields; returns null when either is
     * missing or empty, e.g. {"token":"t"} alone yields null, which the caller reports as error
     * 1001.
     */
    private JSONObject extractTokenInfo(String simInfoStr) {
        JSONObject simInfo = JsonUtils.parseObject(simInfoStr);
        String token = simInfo.optString(KEY_TOKEN);
        String operator = simInfo.optString(KEY_OPERATOR);
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(operator)) {
            return null;
        }
        JSONObject info = new JSONObject();
        JsonUtils.put(info, KEY_TOKEN, token);
        JsonUtils.put(info, KEY_OPERATOR, operator);
        return info;
    }

    private static class DelegationResultCallback implements PluginDelegateCallback {

        private final GetSimPhoneTokenApi api;
        private final ResultCallback<Bundle> callback;

        public DelegationResultCallback(GetSimPhoneTokenApi api, ResultCallback<Bundle> callback) {
            this.api = api;
            this.callback = callback;
        }

        @Override
        public void onDelegateResult(@NonNull PluginDelegateResult result) {
            Bundle resultBundle = result.data;
            // A null or empty delegate result becomes a null Bundle, which SimInfoBundleCallback
            // turns into error 1001.
            if (resultBundle == null || resultBundle.isEmpty()) {
                this.callback.onResult(null);
                return;
            }
            // The payload sits in a nested Bundle under "delegation_result"; if that key is absent
            // the callback also gets null.
            this.callback.onResult(resultBundle.getBundle("delegation_result"));
        }
    }

    private static class OneKeyLoginCallback implements OneKeyLoginOptCallback {

        private final ResultCallback<Bundle> callback;

        public OneKeyLoginCallback(ResultCallback<Bundle> callback) {
            this.callback = callback;
        }

        @Override
        public void onFinish(OneKeyLoginOptResult oneKeyLoginOptResult) {
            // The prepare result is not inspected; the token is requested every time preparation
            // finishes.
            DefaultAccountFactory.createDefault().getOneKeyLoginToken(new OneKeyTokenListener(this));
        }
    }

    private static class OneKeyTokenListener implements OneKeyLoginSdkCall.TokenListener {

        private final OneKeyLoginCallback loginCallback;

        public OneKeyTokenListener(OneKeyLoginCallback loginCallback) {
            this.loginCallback = loginCallback;
        }

        @Override
        public void onGetTokenComplete(JSONObject tokenResult) {
            Bundle bundle = new Bundle();
            // A null token result leaves the Bundle empty, which handleSimInfoBundle treats as
            // failure.
            if (tokenResult != null) {
                bundle.putString(KEY_SIM_INFO, tokenResult.toString());
            }
            loginCallback.callback.onResult(bundle);
        }
    }

    /**
     * <pre>
     * desc: Get Sim phone token scope auth handler
     * </pre>
     */
    private static class ScopeAuthHandler implements ActionHandler {
        private final GetSimPhoneTokenApi api;

        public ScopeAuthHandler(GetSimPhoneTokenApi api) {
            this.api = api;
        }

        @Override
        public ApiResult handle(SwanApp swanApp,
                                       Activity activity,
                                       @NonNull JSONObject paramParser,
                                       String callbackId) {
            // Authorization may finish later, so the real answer goes through TokenResultCallback
            // while this method returns success at once.
            swanApp.getSetting().checkOrAuthorize(getHostContext(api),
                    "scope_get_sim_phone_token",
                    new TokenResultCallback(this, callbackId, swanApp));
            return ApiResult.success();
        }

        private static Context getHostContext(GetSimPhoneTokenApi api) {
            return api.getContext();
        }
    }

    private static class TokenResultCallback implements ResultCallback {

        private final ScopeAuthHandler handler;
        private final String callbackId;
        private final SwanApp swanApp;

        public TokenResultCallback(ScopeAuthHandler handler, String callbackId, SwanApp swanApp) {
            this.handler = handler;
            this.callbackId = callbackId;
            this.swanApp = swanApp;
        }

        @Override
        public void onResult(Object result) {
            // The raw callback receives the settings result, which is cast to the auth result type
            // before the grant check.
            handleAuthResult((AsyncResult<AuthResultModel.AuthInfo>) result);
        }

        private void handleAuthResult(AsyncResult<AuthResultModel.AuthInfo> result) {
            if (!PermissionUtils.isGranted(result)) {
                // Code 10005 tells the caller the scope was refused, and no SIM lookup is made.
                this.handler.api.invokeCallback(this.callbackId, new ApiResult(10005, "system deny"));
                return;
            }
            // The scene key ties the SIM request to this mini-program's app id.
            String sceneKey = this.handler.api.buildSceneKey(this.swanApp.getAppId());
            ResultCallback<Bundle> callback = new SimInfoBundleCallback(this);
            this.handler.api.requestSimInfo(sceneKey, callback);
        }
    }

    private static class SimInfoBundleCallback implements ResultCallback<Bundle> {

        private final TokenResultCallback callback;

        public SimInfoBundleCallback(TokenResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResult(Bundle simInfoBundle) {
            handleSimInfoBundle(simInfoBundle);
        }

        private void handleSimInfoBundle(Bundle simInfoBundle) {
            // Covers both a null Bundle from the delegate route and the empty Bundle
            // OneKeyTokenListener builds when the token result is null.
            if (simInfoBundle == null || simInfoBundle.isEmpty()) {
                this.callback.handler.api.invokeCallback(this.callback.callbackId, new ApiResult(1001, ERROR_MESSAGE));
                return;
            }
            String simInfoStr = simInfoBundle.getString(KEY_SIM_INFO);
            JSONObject tokenInfo = this.callback.handler.api.extractTokenInfo(simInfoStr);
            if (tokenInfo == null) {
                this.callback.handler.api.invokeCallback(this.callback.callbackId, new ApiResult(1001, ERROR_MESSAGE));
            } else {
                // Code 0 carries a JSON object with exactly the token and operator fields.
                this.callback.handler.api.invokeCallback(this.callback.callbackId, new ApiResult(0, tokenInfo));
            }
        }
    }

    @Override
    public String getModuleName() {
        return "PrivateAccount";
    }

    @Override
    public String getApiName() {
        // Returns the log tag rather than the method name.
        return TAG;
    }
}
