package app.route;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import java.util.Map;

import app.platform.swan.core.api.base.SwanApiContext;

/**
 * The page's Bdbox_android_jsbridge object: the script's URL-style API calls,
 * dispatch("swanAPI/&lt;action&gt;?params=...&amp;callback=..."), go through the scheme router, and
 * the answers go back into the page through the callback the link names. The page's API modules
 * are the ones its JSON-style calls reach.
 */
public class JsBridge implements SchemeCallback {
    public static final String NAME = "Bdbox_android_jsbridge";

    public final SwanApiContext page;
    public final Map<String, Object> modules;

    public JsBridge(SwanApiContext page, Map<String, Object> modules) {
        this.page = page;
        this.modules = modules;
    }

    /**
     * @param url a link of the host's scheme, or one without a scheme ("swanAPI/...")
     * @return whether a route took the link
     */
    @JavascriptInterface
    public boolean dispatch(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        if (TextUtils.isEmpty(uri.getScheme())) {
            uri = Uri.parse(getScheme() + "://" + url);
        }
        return SchemeRouter.openUriWithCallback(page.getContext(), uri, "inside", this);
    }

    @Override
    public String getScheme() {
        return AppContextHolder.getDefaultScheme();
    }

    @Override
    public void onEvent(String event, String message) {
        page.handleCallback(event, message);
    }
}
