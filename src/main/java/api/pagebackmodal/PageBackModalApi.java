/*
 * Enables and disables a confirmation modal shown on page back navigation, reached through the two
 * annotated bridge methods. Each call parses its params and needs a non-empty "cb" and a running
 * SwanApp. Calls whose invokeFrom is "component" act at once; any other source first requests the
 * "scope_page_back_modal" authorization and acts from EnableCallback or DisableCallback. Enabling
 * builds a PageBackModalConfig and stores it in the shared PageBackModalManager singleton, while
 * disabling clears that stored config only when its source matches. The outcome reaches the caller
 * through invokeCallback on "cb"; the returned ApiResult only reports whether the request was
 * accepted.
 */
package api.pagebackmodal;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import app.platform.swan.core.api.base.SwanApiContext;
import app.platform.swan.core.api.result.ApiResult;
import app.home.launch.callback.ResultCallback;
import app.host.mini.apps.setting.auth.AsyncResult;
import app.host.mini.apps.setting.auth.PermissionUtils;
import app.platform.swan.core.api.base.SwanBaseApi;
import app.host.mini.apps.setting.auth.model.AuthResultModel;
import app.runtime.SwanApp;
import org.json.JSONObject;
import swan.api.annotation.ApiMethod;

/**
 * Each instance is bound to a SwanApiContext and reports results through invokeCallback with the
 * caller's callback id.
 */
public class PageBackModalApi extends SwanBaseApi {
    /**
     * These whitelist names are passed to the ApiMethod annotations below, separately from the
     * action names.
     */
    public static final String ENABLE_WHITELIST_NAME = "swanAPI/enablePageBackModal";
    public static final String DISABLE_WHITELIST_NAME = "swanAPI/disablePageBackModal";
    public static final String ENABLE_ACTION = "enablePageBackModal";
    public static final String DISABLE_ACTION = "disablePageBackModal";
    public static final String NAME = "PageBackModalApi";

    public static final String KEY_TITLE = "title";
    public static final String KEY_CONTENT = "content";
    public static final String KEY_CONFIRM_TEXT = "confirmText";
    public static final String KEY_CANCEL_TEXT = "cancelText";
    public static final String KEY_TITLE_COLOR = "titleColor";
    public static final String KEY_CONTENT_COLOR = "contentColor";
    public static final String KEY_CONFIRM_COLOR = "confirmColor";
    public static final String KEY_CANCEL_COLOR = "cancelColor";

    public PageBackModalApi(@NonNull SwanApiContext context) {
        super(context);
    }

    @Override
    public String getApiName() {
        return NAME;
    }

    /**
     * Enable paths for "component" and for other sources differ only in whether authorization is
     * asked first; both end in enableModal.
     */
    @ApiMethod(module = "Utils", name = ENABLE_ACTION, whitelistName = ENABLE_WHITELIST_NAME)
    public ApiResult enablePageBackModal(String action) {
        logCall("#" + ENABLE_ACTION, false);
        Pair<ApiResult, JSONObject> parseResult = parseParams(action);
        ApiResult apiResult = parseResult.first;
        if (!apiResult.isSuccess()) {
            return apiResult;
        }
        JSONObject data = parseResult.second;
        // Without a callback id the outcome could not be delivered, so the call is rejected
        // synchronously and nothing is changed.
        String cb = data.optString("cb");
        if (TextUtils.isEmpty(cb)) {
            return new ApiResult(202, "cb is invalid");
        }
        SwanApp app = SwanApp.getInstance();
        if (app == null) {
            return new ApiResult(202, "swan app is null");
        }
        String invokeFrom = data.optString("invokeFrom");
        // A component caller skips the authorization prompt entirely.
        if (TextUtils.equals("component", invokeFrom)) {
            enableModal(cb, createConfig(data));
        } else {
            // The raw JSON is kept in the callback and turned into a config only once a grant
            // arrives.
            app.getAuthorizer().requestAuthorize(getContext(), "scope_page_back_modal",
                    new EnableCallback(this, cb, data));
        }

        // Success here means only that the request was accepted; a later denial still reaches cb
        // as 10005.
        return ApiResult.success();
    }


    /**
     * Unlike enable, this normalizes invokeFrom before choosing a path, so the source passed to
     * disableModal is always "component" or "api".
     */
    @ApiMethod(module = "Utils", name = DISABLE_ACTION, whitelistName = DISABLE_WHITELIST_NAME)
    public ApiResult disablePageBackModal(String action) {
        logCall("#" + ENABLE_ACTION, false);
        Pair<ApiResult, JSONObject> parseResult = parseParams(action);
        ApiResult apiResult = parseResult.first;
        if (!apiResult.isSuccess()) {
            return apiResult;
        }
        JSONObject data = parseResult.second;
        String cb = data.optString("cb");
        if (TextUtils.isEmpty(cb)) {
            return new ApiResult(202, "cb is invalid");
        }
        SwanApp app = SwanApp.getInstance();
        if (app == null) {
            return new ApiResult(202, "swan app is null");
        }
        String invokeFrom = data.optString("invokeFrom");
        // For example "", null or "page" all become "api" and therefore go through authorization.
        if (!TextUtils.equals(invokeFrom, PageBackModalConfig.INVOKE_FROM_COMPONENT)) {
            invokeFrom = PageBackModalConfig.INVOKE_FROM_API;
        }
        if (TextUtils.equals(PageBackModalConfig.INVOKE_FROM_COMPONENT, invokeFrom)) {
            disableModal(cb, invokeFrom);
        } else {
            app.getAuthorizer().requestAuthorize(getContext(), "scope_page_back_modal",
                    new DisableCallback(this, cb, invokeFrom));
        }
        return new ApiResult(0);
    }

    /**
     * For a component request, an existing config from the API source is left in place and cb
     * still gets success; an API request always replaces the stored config.
     */
    private void enableModal(String cb, PageBackModalConfig pageBackModalConfig) {

        //判断分别是那个来源，若新来源是component，老来源是api，则不进行操作
        if (TextUtils.equals(pageBackModalConfig.getInvokeFrom(), PageBackModalConfig.INVOKE_FROM_COMPONENT)) {
            PageBackModalConfig config = PageBackModalManager.getInstance().getConfig();
            // Compares against the literal "component", which equals INVOKE_FROM_COMPONENT.
            if (config != null && !TextUtils.equals(config.getInvokeFrom(), "component")) {
                invokeCallback(cb, ApiResult.success());
                return;
            }
        }
        // The manager holds a single config, so any earlier one is overwritten.
        PageBackModalManager.getInstance().setConfig(pageBackModalConfig);
        invokeCallback(cb,ApiResult.success());
    }

    /**
     * A component caller cannot clear a config set through the API, and the reverse holds too; a
     * mismatched or absent config still reports success.
     */
    private void disableModal(String cb, String invokeFrom) {
        PageBackModalConfig config = PageBackModalManager.getInstance().getConfig();
        //判断分别是那个来源，若新来源是component，老来源是api，则不进行操作
        if (config != null && TextUtils.equals(config.getInvokeFrom(), invokeFrom)) {
            PageBackModalManager.getInstance().clearConfig();
            invokeCallback(cb,ApiResult.success());
        } else {
            invokeCallback(cb,ApiResult.success());
        }
    }

    /**
     * Every field is read with optString, so missing keys arrive as empty strings and the config
     * setters supply defaults.
     */
    private PageBackModalConfig createConfig(JSONObject data) {

        PageBackModalConfig pageBackModalConfig = new PageBackModalConfig();
        pageBackModalConfig.setTitle(data.optString(KEY_TITLE));
        pageBackModalConfig.setContent(data.optString(KEY_CONTENT));
        pageBackModalConfig.setConfirmText(data.optString(KEY_CONFIRM_TEXT));
        pageBackModalConfig.setCancelText(data.optString(KEY_CANCEL_TEXT));
        pageBackModalConfig.setTitleColor(data.optString(KEY_TITLE_COLOR));
        pageBackModalConfig.setContentColor(data.optString(KEY_CONTENT_COLOR));
        pageBackModalConfig.setConfirmColor(data.optString(KEY_CONFIRM_COLOR));
        pageBackModalConfig.setCancelColor(data.optString(KEY_CANCEL_COLOR));
        // Anything other than "component" is stored as "api" by setInvokeFrom.
        pageBackModalConfig.setInvokeFrom(data.optString("invokeFrom"));
        return pageBackModalConfig;
    }

    /**
     * Runs disableModal only after authorization is granted; a denial reports 10005 to cb and
     * leaves the stored config unchanged.
     */
    private static class DisableCallback implements ResultCallback<AsyncResult<AuthResultModel.AuthInfo>> {

        private final PageBackModalApi outer;
        private final String callbackId;
        private final String invokeFrom;

        DisableCallback(PageBackModalApi outer, String cb, String invoke) {
            this.outer = outer;
            this.callbackId = cb;
            this.invokeFrom = invoke;
        }

        @Override
        public void onResult(AsyncResult<AuthResultModel.AuthInfo> result) {
            if (!PermissionUtils.checkAuthResult(result)) {
                outer.invokeCallback(this.callbackId, new ApiResult(10005, "system deny"));
            } else {
                outer.disableModal(this.callbackId, this.invokeFrom);
            }
        }
    }

    /**
     * Holds the original request JSON so the config is built from the caller's values once the
     * grant arrives.
     */
    private static class EnableCallback implements ResultCallback<AsyncResult<AuthResultModel.AuthInfo>> {

        final PageBackModalApi outer;
        final String callbackId;
        final JSONObject config;

        EnableCallback(PageBackModalApi apiOuter, String callbackIdOuter, JSONObject configOuter) {
            this.outer = apiOuter;
            this.callbackId = callbackIdOuter;
            this.config = configOuter;
        }

        @Override
        public void onResult(AsyncResult<AuthResultModel.AuthInfo> result) {
            if (!PermissionUtils.checkAuthResult(result)) {
                outer.invokeCallback(this.callbackId, new ApiResult(10005, "system deny"));
            } else {
                // createConfig runs here, after the grant, rather than at request time.
                outer.enableModal(this.callbackId, outer.createConfig(this.config));
            }
        }
    }

}
