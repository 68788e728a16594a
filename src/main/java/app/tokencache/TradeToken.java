/*
 * Keeps the current account's trade token in the static cachedToken and in PrefsStore under an
 * account-specific key. getToken tries the cache, then storage. When both are empty it calls
 * fetchToken and returns "". fetchToken asks AppContextProvider for the "tspd_trade" token.
 * TradeTokenListener passes any result to setToken, which updates both the field and storage.
 */
package app.tokencache;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.core.AppContextProvider;
import app.util.device.Md5Utils;

public class TradeToken {

    public static String cachedToken = "";

    public static void setToken(String token) {
        storeToken(token);
    }

    public static String getTokenKey() {
        String aid = AppContextProvider.getInstance().getAccountId();
        // An empty account id yields an empty key, and every caller then skips storage. Otherwise
        // the key is the fixed prefix plus an MD5 hex digest of the id's UTF-8 bytes.
        return TextUtils.isEmpty(aid) ? "" : "SP_STOKEN_PREFIX_" + Md5Utils.md5Hex(aid.getBytes(StandardCharsets.UTF_8), false);
    }

    /**
     * Returns true only when a non-empty token is stored for the current key. A found token is
     * copied into cachedToken, and an empty stored value clears it.
     */
    public static boolean loadCachedToken() {
        String key = getTokenKey();
        if (!TextUtils.isEmpty(key)) {
            PrefsStore rs = PrefsStore.getInstance();
            String token = rs.getString(key, "");
            if (!TextUtils.isEmpty(token)) {
                cachedToken = token;
                return true;
            }
            cachedToken = "";
            return false;
        }
        return false;
    }

    public static String getToken() {
        // A non-empty cache is reloaded from storage, so an account change or a cleared entry is
        // not served stale.
        if (!TextUtils.isEmpty(cachedToken) && loadCachedToken()) {
            return cachedToken;
        }
        if (!TextUtils.isEmpty(getTokenKey())) {
            PrefsStore rs = PrefsStore.getInstance();
            String token = rs.getString(getTokenKey(), "");
            if (!TextUtils.isEmpty(token)) {
                cachedToken = token;
                return token;
            }
        }
        // The fetched token is not returned here; a later getToken sees it once the listener has
        // stored it.
        fetchToken(false);
        return "";
    }

    public static void storeToken(String token) {
        // Empty tokens are ignored. The field is set even when the key is empty, in which case
        // nothing is persisted.
        if (!TextUtils.isEmpty(token)) {
            cachedToken = token;
            String key = getTokenKey();
            if (!TextUtils.isEmpty(key)) {
                PrefsStore rs = PrefsStore.getInstance();
                rs.putString2(key, token);
            }
        }
    }

    public static void fetchToken(boolean isForcePull) {
        // A stored token suppresses the request unless isForcePull is true.
        if (loadCachedToken() && !isForcePull) {
            return;
        }
        List<String> requestTypes = new ArrayList<String>();
        String TOKEN_TYPE_SWAN_TRADE = "tspd_trade";
        requestTypes.add(TOKEN_TYPE_SWAN_TRADE);
        TradeTokenListener listener = new TradeTokenListener();
        AppContextProvider.getInstance().requestTokens(requestTypes, listener);
    }
}
