package app.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.home.launch.callback.ResultCallback;
import app.host.mini.apps.setting.auth.AsyncResult;
import app.host.mini.apps.setting.auth.PermissionUtils;
import app.host.mini.apps.setting.auth.model.AuthResultModel;
import swan.platform.core.apps.setting.oauth.request.AuthorizeHelper;

/**
 * The scopes of one mini-app: what the user allowed it (to record, to download, ...). A scope is
 * asked for once; the user's answer is kept and given to later requests. Callbacks get an
 * {@link AsyncResult} of {@link AuthResultModel.AuthInfo2}.
 */
public class AppSettings {
    private static final String PREFS_PREFIX = "swan_app_scope_";

    private final String appId;

    public AppSettings(String appId) {
        this.appId = appId == null ? "" : appId;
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
     * the Activity given, and the answer kept. Without an Activity to ask in, the request is
     * refused by the system.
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
        new AlertDialog.Builder(context)
                .setTitle(scope)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    keepDecision(context, scope, true);
                    callback.onResult(AsyncResult.ok(new AuthResultModel.AuthInfo2(scope, true)));
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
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
