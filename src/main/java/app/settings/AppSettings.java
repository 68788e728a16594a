package app.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.baidu.baike.R;

import java.util.HashMap;
import java.util.Map;

import app.home.launch.callback.ResultCallback;
import app.host.mini.apps.setting.auth.AsyncResult;
import app.host.mini.apps.setting.auth.PermissionUtils;
import app.host.mini.apps.setting.auth.model.AuthResultModel;
import app.runtime.SwanApp;
import swan.platform.core.apps.setting.oauth.request.AuthorizeHelper;

/**
 * The scopes of one mini-app: what the user allowed it (to record, to download, ...). A scope is
 * asked for once; the user's answer is kept and given to later requests. Callbacks get an
 * {@link AsyncResult} of {@link AuthResultModel.AuthInfo2}.
 */
public class AppSettings {
    private static final String PREFS_PREFIX = "swan_app_scope_";
    /**
     * What the user is asked for each scope the app's APIs ask for.
     */
    private static final Map<String, Integer> QUESTIONS = new HashMap<>();

    static {
        QUESTIONS.put("scope_download_apk_by_api", R.string.swanapp_scope_download_apk_by_api);
        QUESTIONS.put("scope_get_sim_phone_token", R.string.swanapp_scope_get_sim_phone_token);
        QUESTIONS.put("scope_get_wx_openid", R.string.swanapp_scope_get_wx_openid);
        QUESTIONS.put("scope_get_alipay_openid", R.string.swanapp_scope_get_alipay_openid);
        QUESTIONS.put("scope_page_back_modal", R.string.swanapp_scope_page_back_modal);
        QUESTIONS.put("scope_embedded_smart_program", R.string.swanapp_scope_embedded_smart_program);
        QUESTIONS.put("mapp_location", R.string.swanapp_scope_location);
        QUESTIONS.put("mapp_record", R.string.swanapp_scope_record);
        QUESTIONS.put("mapp_camera", R.string.swanapp_scope_camera);
        QUESTIONS.put("mobile", R.string.swanapp_auth_dialog_phone_explain);
    }

    private final SwanApp swanApp;
    private final String appId;

    public AppSettings(SwanApp app) {
        this.swanApp = app;
        this.appId = app.getAppId();
    }

    /**
     * Answers with the kept decision on the scope, without asking the user. A scope never decided
     * counts as not granted.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void checkAuthorize(Context context, String scope, ResultCallback callback) {
        if (callback == null) {
            return;
        }
        Boolean decided = readDecision(context, scope);
        callback.onResult(AsyncResult.ok(new AuthResultModel.AuthInfo2(scope, decided != null && decided)));
    }

    /**
     * Answers with the kept decision on the scope; a scope never decided is asked of the user, in
     * the Activity given (the app's name over what the scope asks), and the answer kept. Without an
     * Activity to ask in, the request is refused by the system.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void checkOrAuthorize(Context context, String scope, ResultCallback callback) {
        if (callback == null) {
            return;
        }
        if (TextUtils.isEmpty(scope) || context == null) {
            callback.onResult(AsyncResult.fail(PermissionUtils.ERR_INTERNAL));
            return;
        }
        Boolean decided = readDecision(context, scope);
        if (decided != null) {
            callback.onResult(decided ? AsyncResult.ok(new AuthResultModel.AuthInfo2(scope, true))
                    : AsyncResult.fail(PermissionUtils.ERR_USER_DENY));
            return;
        }
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            callback.onResult(AsyncResult.fail(PermissionUtils.ERR_SYSTEM_DENY));
            return;
        }
        Integer question = QUESTIONS.get(scope);
        new AlertDialog.Builder(context)
                .setTitle(TextUtils.isEmpty(swanApp.getName()) ? appId : swanApp.getName())
                .setMessage(question != null ? question : R.string.swanapp_hover_dialog_title)
                .setPositiveButton(R.string.aiapps_auth_dialog_btn_pos, (dialog, which) -> {
                    keepDecision(context, scope, true);
                    callback.onResult(AsyncResult.ok(new AuthResultModel.AuthInfo2(scope, true)));
                })
                .setNegativeButton(R.string.aiapps_auth_dialog_btn_neg, (dialog, which) -> {
                    keepDecision(context, scope, false);
                    callback.onResult(AsyncResult.fail(PermissionUtils.ERR_USER_DENY));
                })
                .setCancelable(false)
                .show();
    }

    /**
     * @return whether the user granted the scope; a scope never decided is not granted
     */
    public boolean hasScope(String scope) {
        Boolean decided = readDecision(app.context.AppContextHolder.getAppContext(), scope);
        return decided != null && decided;
    }

    public void requestPermission(Context context, String scope, ResultCallback callback) {
        checkOrAuthorize(context, scope, callback);
    }

    public void requestScope(Context context, String scope, ResultCallback callback) {
        checkOrAuthorize(context, scope, callback);
    }

    public void requestAuthorize(Context context, String scope, ResultCallback callback) {
        checkOrAuthorize(context, scope, callback);
    }

    /**
     * @return the requests for the open data of the scopes the user allows
     */
    public AuthorizeHelper getAuthorizeHelper() {
        return new AuthorizeHelper(this);
    }

    private Boolean readDecision(Context context, String scope) {
        if (context == null || TextUtils.isEmpty(scope)) {
            return null;
        }
        SharedPreferences prefs = prefs(context);
        return prefs.contains(scope) ? prefs.getBoolean(scope, false) : null;
    }

    private void keepDecision(Context context, String scope, boolean granted) {
        prefs(context).edit().putBoolean(scope, granted).apply();
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_PREFIX + appId, Context.MODE_PRIVATE);
    }
}
