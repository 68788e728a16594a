package app.core.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.baidu.swan.apps.api.SwanApi$$ModulesProvider;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.AppConfig;
import app.component.container.ComponentManager;
import app.home.launch.ThreadUtils2;
import app.platform.swan.core.api.base.SwanApiContext;
import app.runtime.SwanApp;

/**
 * The WebView of a mini-app page and what its script reaches natively: every API module of
 * {@link SwanApi$$ModulesProvider} under its name. The manager is the API context of those
 * modules: their asynchronous answers go back into the page by calling the callback the call
 * named, with the answer's JSON text. The page's native components (canvas, ...) go in a
 * container over the WebView, known by the page's web view id (its slave id).
 */
public class WebViewManager implements SwanApiContext {
    public static final String TAG = "SwanAppWebViewManager";
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    public final WebView webView;
    private final Context context;
    private final String webViewId = String.valueOf(NEXT_ID.getAndIncrement());
    private final FrameLayout rootView;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public WebViewManager(Context context) {
        this.context = context;
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        rootView = new FrameLayout(context);
        rootView.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ComponentManager.registerContainer(webViewId, rootView);
        for (Map.Entry<String, Object> module : SwanApi$$ModulesProvider.getWebviewApiModules(this).entrySet()) {
            webView.addJavascriptInterface(module.getValue(), module.getKey());
        }
    }

    public static boolean isDebug() {
        return AppConfig.DEBUG;
    }

    public WebView getWebView() {
        return webView;
    }

    /**
     * @return the view that shows the page: its WebView and, over it, its native components
     */
    public FrameLayout getRootView() {
        return rootView;
    }

    /**
     * @return the id of the page's web view, by which its script names the page (slaveId)
     */
    public String getWebViewId() {
        return webViewId;
    }

    /**
     * The page goes away: its components with it.
     */
    public void destroy() {
        ComponentManager.unregisterContainer(webViewId);
        webView.destroy();
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /**
     * Runs a script in the page, on the main thread.
     */
    public void evaluateJavascript(String script) {
        ThreadUtils2.post(new WebViewManager$EvaluateJsTask(this, script));
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public SwanApp getSwanApp() {
        return SwanApp.get();
    }

    @Override
    public void handleCallback(String callback, String result) {
        evaluateJavascript(callback + "(" + JSONObject.quote(result) + ")");
    }
}
