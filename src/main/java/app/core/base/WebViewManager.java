package app.core.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;

import com.baidu.swan.apps.api.SwanApi$$ModulesProvider;

import org.json.JSONObject;

import java.util.Map;

import app.AppConfig;
import app.home.launch.ThreadUtils2;
import app.platform.swan.core.api.base.SwanApiContext;
import app.runtime.SwanApp;

/**
 * The WebView of a mini-app page and what its script reaches natively: every API module of
 * {@link SwanApi$$ModulesProvider} under its name. The manager is the API context of those
 * modules: their asynchronous answers go back into the page by calling the callback the call
 * named, with the answer's JSON text.
 */
public class WebViewManager implements SwanApiContext {
    public static final String TAG = "SwanAppWebViewManager";

    public final WebView webView;
    private final Context context;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public WebViewManager(Context context) {
        this.context = context;
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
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
