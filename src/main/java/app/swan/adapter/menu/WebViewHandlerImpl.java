package app.swan.adapter.menu;

import android.content.Context;
import app.host.api.WebViewHandler;
import com.baidu.swan.apps.core.container.NgWebView;
import com.baidu.swan.apps.core.container.view.SwanAppSelectPopView;
import org.json.JSONObject;

/**
 * The host's own WebViewHandler: this host adds nothing of its own to it, so each call answers plainly.
 */
public class WebViewHandlerImpl implements WebViewHandler {
    private static final WebViewHandlerImpl INSTANCE = new WebViewHandlerImpl();

    public static WebViewHandlerImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public void loadUrl(NgWebView webView, String url) {
    }

    @Override
    public void layoutWebView(NgWebView webView,int left, int bottom, int right, int top, String swanAppRootDir, boolean isUrlRight) {
    }

    @Override
    public void attachWebView(NgWebView webView) {
    }

    @Override
    public void openPage(String scheme, Context context) {
    }

    @Override
    public void showSelectPopup(SwanAppSelectPopView.SelectListener listener, String option, Context context, JSONObject actionsJson) {
    }

    @Override
    public void closePage(String scheme, Context context) {
    }
}
