/*
 * Stand-in for the mini-app host's open-platform authorization (the maker's account bridge),
 * which is not rebuilt. One request for a scope's open data: signed out it fails with "user not
 * login"; an authorize request asks the user through the app's scope settings and gives the
 * session's bound phone as its payload; a query request gives the open-data answer
 * {"errno", "data": {"scope"}} of the session.
 */
package swan.platform.core.apps.setting.oauth.request;

import android.app.Activity;

import com.baidu.sapi2.SapiAccount;
import com.baidu.sapi2.SapiAccountManager;

import org.json.JSONException;
import org.json.JSONObject;

import app.home.launch.callback.ResultCallback;
import app.host.mini.apps.setting.auth.AsyncResult;
import app.host.mini.apps.setting.auth.PermissionUtils;
import app.settings.AppSettings;

@SuppressWarnings({"rawtypes", "unchecked"})
public class ActivityPanel {
    private final AppSettings settings;
    private final Activity activity;
    private final String scope;
    private final boolean query;
    private ResultCallback callback;

    ActivityPanel(AppSettings settings, Activity activity, String scope, boolean query) {
        this.settings = settings;
        this.activity = activity;
        this.scope = scope;
        this.query = query;
    }

    /** The data another app of the host shared for the scope. */
    public ActivityPanel putSharedData(String scope, Object data) {
        return this;
    }

    public ActivityPanel setSource(String source) {
        return this;
    }

    public ActivityPanel setCallback(ResultCallback callback) {
        this.callback = callback;
        return this;
    }

    public void start() {
        SapiAccount session = SapiAccountManager.getInstance().getSession();
        if (session == null) {
            callback.onResult(AsyncResult.fail(PermissionUtils.ERR_USER_NOT_LOGIN));
        } else if (query) {
            callback.onResult(AsyncResult.ok(openData(session)));
        } else {
            settings.checkOrAuthorize(activity, scope, result -> {
                if (!((AsyncResult) result).isOk()) {
                    callback.onResult(result);
                } else if (session.phone == null) {
                    callback.onResult(AsyncResult.fail(PermissionUtils.ERR_NO_DATA));
                } else {
                    callback.onResult(AsyncResult.ok(new AuthorizeData(put(new JSONObject(), "phone_number",
                            session.phone))));
                }
            });
        }
    }

    private JSONObject openData(SapiAccount session) {
        JSONObject data = put(new JSONObject(), "scope", AuthorizeHelper.scopeOf(session, scope).toJson());
        return put(put(new JSONObject(), "errno", 0), "data", data);
    }

    private static JSONObject put(JSONObject json, String key, Object value) {
        try {
            return json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What an authorize request hands the app. */
    public static class AuthorizeData {
        public final JSONObject payload;

        public AuthorizeData(JSONObject payload) {
            this.payload = payload;
        }
    }
}
