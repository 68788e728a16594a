/*
 * Stand-in for the mini-app host's open-platform authorization (the maker's account bridge),
 * which is not rebuilt. It makes the requests for a user's open data (the phone-number scope) and
 * answers them from the Pass stand-in's signed-in session, asking the user's consent through the
 * app's own scope settings.
 */
package swan.platform.core.apps.setting.oauth.request;

import android.app.Activity;

import com.baidu.sapi2.SapiAccount;
import com.baidu.sapi2.SapiAccountManager;

import app.home.launch.callback.ResultCallback;
import app.setting.oauth.ScopeInfo;
import app.settings.AppSettings;

import java.util.Collections;

public class AuthorizeHelper {
    private final AppSettings settings;

    public AuthorizeHelper(AppSettings settings) {
        this.settings = settings;
    }

    /** A request that asks the user to hand the scope's data to the app. */
    public ActivityPanel newAuthorizeRequest(Activity activity, boolean needLogin, String scope, String extra) {
        return new ActivityPanel(settings, activity, scope, false);
    }

    /** A request for the open data of the scope the user already allows. */
    public ActivityPanel newQueryRequest(Activity activity, String scope, String extra, boolean needLogin,
                                        boolean needData) {
        return new ActivityPanel(settings, activity, scope, true);
    }

    /** The scope as it stands for the signed-in user; null when no one is signed in. */
    public void queryScope(String scope, ResultCallback<ScopeInfo> callback) {
        callback.onResult(scopeOf(SapiAccountManager.getInstance().getSession(), scope));
    }

    static ScopeInfo scopeOf(SapiAccount session, String scope) {
        if (session == null) {
            return null;
        }
        ScopeInfo info = new ScopeInfo();
        info.id = scope;
        info.phoneNumbers = session.phone == null ? null : Collections.singletonList(session.phone);
        return info;
    }
}
