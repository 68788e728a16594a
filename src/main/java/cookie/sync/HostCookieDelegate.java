package cookie.sync;

import android.os.Bundle;
import android.text.TextUtils;

import cookie.util.CookieConstants;
import cookie.util.CookieUtils;
import veltevel.CookieSyncHelper;
import app.core.base.process.ipc.delegate.bridge.SwanBaseBridge;

/**
 * Invoked through PluginDelegate from syncCookieFromHost. It copies each listed cookie into the
 * swan store only where it is absent, then returns the raw cookie string.
 */
public class HostCookieDelegate extends SwanBaseBridge {
    @Override
    public Bundle execCall(Bundle params) {
        String cookie = CookieSyncHelper.getCookie(".baidu.com");
        if (!TextUtils.isEmpty(cookie)) {
            for (String str : CookieConstants.COOKIE_NAMES) {
                OpenSwanWebViewCookieSyncManager.getInstance().setCookieIfAbsent(str, CookieUtils.findCookieValue(cookie, str));
           }

        }


        // syncCookieFromHost reads the result back under the key "cookie".
        result.putString("cookie", cookie);
        return result;
    }
}
