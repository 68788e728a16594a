/*
 * Answers a cross-process call by reading the cookie header for a hard-coded domain and storing
 * each required cookie from it unless already set. It replies with the raw header under "cookie";
 * the incoming bundle is ignored.
 */
package cookie.sync;

import android.os.Bundle;
import android.text.TextUtils;

import veltevel.CookieSyncHelper;
import cookie.util.CookieConstants;
import cookie.util.CookieUtils;
import app.core.base.process.ipc.delegate.bridge.SwanBaseBridge;

public class CookieSyncBridge extends SwanBaseBridge {
    public CookieSyncBridge() {
    }

    @Override // app.swan.bridge.core.api.ipc.delegate.SwanBaseBridge
    public Bundle execCall(Bundle bundle) {
        String cookie = CookieSyncHelper.getCookie(".baidu.com");
        if (!TextUtils.isEmpty(cookie)) {
            for (String str : CookieConstants.COOKIE_NAMES) {
                // A missing name yields "" here, so absent cookies are passed on as empty strings.
                OpenSwanWebViewCookieSyncManager.getInstance().setCookieIfAbsent(str, CookieUtils.findCookieValue(cookie, str));
            }
        }
        // The reply goes into the inherited result bundle, not the incoming one.
        result.putString("cookie", cookie);
        return result;
    }
}
