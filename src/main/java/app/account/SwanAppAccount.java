/*
 * Adapts the host's account utilities to ISwanAppAccount. Most methods forward to AccountUtils.
 * Some callbacks are completed at once: checkAccountState always reports true, and the finish
 * callback fires right away. Several overrides do nothing or return fixed values.
 * appendBdussCookie holds the real logic. It decides whether to add the BDUSS session cookie to an
 * outgoing cookie string, checking login or scope grant, https, any bduss cookie already present,
 * and host enablement or the app's whitelist.
 */
package app.account;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.adaptation.interfaces.ISwanAppAccount;

import swan.api.annotation.AutoRegister;
import swan.api.annotation.HostScope;
import app.route.AppContextHolder;
import swan.platform.core.apps.storage.shared.auth.SharedAuthCache;
import swan.apps.account.AccountStatusListener;
import app.home.launch.callback.ResultCallback;
import app.runtime.SwanAppController;
import cookie.util.CookieUtils;
import app.game.factory.SwanServiceLocator;
import app.mini.framework.core.security.whitelist.WhitelistUtils;
import app.setting.oauth.ScopeInfo;
import app.url.UrlUtils;
import com.baidu.baike.R;
import app.mini.framework.host.impl.callback.CallbackDispatcher;

import app.swan.account.AccountUtils;
import java.util.Set;

@AutoRegister
@HostScope
public class SwanAppAccount implements ISwanAppAccount {
    
    public SwanAppAccount() {}

    @Override
    public void login(Activity activity, Bundle bundle, ResultCallback resultCallback) {
        AccountUtils.login(activity, bundle, resultCallback);
    }

    @Override
    public String b(@NonNull Context context) {
        // Returns the same uid as f(Context); both call AccountUtils.getUid.
        return AccountUtils.getUid(context);
    }

    @Override
    public String getBduss(@NonNull Context context) {
        return AccountUtils.getBduss(context);
    }

    @Override
    public boolean e(Context context) {
        return AccountUtils.isLogin(context);
    }

    @Override
    public String f(@NonNull Context context) {
        return AccountUtils.getUid(context);
    }

    @Override
    public String getDisplayName(Context context) {
        return AccountUtils.getDisplayName(context);
    }

    // Appends the BDUSS cookie for https urls whose host is enabled or, for requests, whitelisted.
    @Override
    public String appendBdussCookie(String url, String cookiesOfURL, ISwanAppAccount.InvokeScene scene) {

        boolean isLogin = SwanAppController.getInstance().getAccount().isLoggedIn();
        boolean isScopeGranted = false;
        // The scope counts as granted only when the cached entry exists and reports isGranted; a
        // missing entry leaves it false.
        ScopeInfo scopeInfo = (ScopeInfo) SharedAuthCache.getScopeMap(true).get("mapp_i_get_bduss");
        if (scopeInfo != null && scopeInfo.isGranted()) {
            isScopeGranted = true;
        }
        boolean isHostEnable = UrlUtils.isHostEnabled(url);
        boolean isIntercept = CookieUtils.hasCookie(cookiesOfURL, "bduss");
        // This is a raw prefix check on the url string, and an empty or null url counts as not
        // https.
        boolean isHttps = !TextUtils.isEmpty(url) && url.startsWith("https");

        // The cookie string comes back unchanged when the user is neither logged in nor holds the
        // scope, when a bduss cookie is already present, or when the url is not https.
        if ((!isLogin && !isScopeGranted) || isIntercept || !isHttps) {
            return cookiesOfURL;
        }

        // For a host that is not enabled, only the request scene can go on, and only if the url's
        // host is in the current app's whitelist; a null whitelist or an empty host rejects it.
        if (!isHostEnable) {
            if (scene != ISwanAppAccount.InvokeScene.SCENE_REQUEST) {
                return cookiesOfURL;
            }
            String host = TextUtils.isEmpty(url) ? null : Uri.parse(url).getHost();
            Set<String> whiteListHosts = WhitelistUtils.getHosts(SwanAppController.getInstance().getAppId());
            boolean isInWhiteList = whiteListHosts != null && !TextUtils.isEmpty(host) && whiteListHosts.contains(host);
            if (!isInWhiteList) {
                return cookiesOfURL;
            }
        }

        // The session token is read through the service locator's account with the application
        // context, not through this instance.
        String bduss = SwanServiceLocator.getSwanAppAccount().getBduss(SwanServiceLocator.getAppContext());
        if (TextUtils.isEmpty(bduss)) {
            return cookiesOfURL;
        }
        // The separator depends on how the string ends. Given the token x: "a=1" becomes "a=1;
        // BDUSS=x", "a=1;" becomes "a=1; BDUSS=x", "a=1; " becomes "a=1; BDUSS=x", and an empty
        // string becomes "BDUSS=x".
        if (TextUtils.isEmpty(cookiesOfURL)) {
            return "BDUSS=" + bduss;
        } else if (cookiesOfURL.endsWith(";")) {
            return cookiesOfURL + " BDUSS=" + bduss;
        } else if (cookiesOfURL.endsWith("; ")) {
            return cookiesOfURL + "BDUSS=" + bduss;
        } else {
            return cookiesOfURL + "; BDUSS=" + bduss;
        }
    }

    @Override
    public void addLoginStatusChangedListener(AccountStatusListener accountStatusListener) {
        AccountUtils.addLoginStatusChangedListener(accountStatusListener);
    }

    @Override
    public void a(ResultCallback resultCallback) {
        // A new CallbackDispatcher is built for each call and handles the callback.
        new CallbackDispatcher().dispatch(resultCallback);
    }

    @Override
    public void checkAccountState(ISwanAppAccount.StateCallback callback) {
        // Always reports true without checking any account state.
        callback.onResult(true);
    }

    @Override
    public void a(ISwanAppAccount.FinishCallback finishCallback) {
        // The callback runs at once on the caller's thread.
        finishCallback.onFinish();
    }

    @Override
    public String getExpiredMessage() {
        // The message comes from a string resource, resolved through the application context.
        return AppContextHolder.getAppContext().getString(R.string.swan_app_log_expired_msg_bdprivate);
    }

    /**
     * The flag is ignored.
     */
    @Override
    public void a(boolean b) {
    }

    @Override
    public String b() {
        // Always null; callers must handle a null result.
        return null;
    }

    @Override
    public void c() {
    }

    @Override
    public boolean c(@NonNull Context context) {
        // Always false, whatever the context.
        return false;
    }
}
