package app.core.base;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.JavascriptInterface;

import org.json.JSONObject;

import java.lang.reflect.Method;

/** Plays a page's script: calls what the WebView exposes by name and reads back its callbacks. */
public class PageScript {
    public final WebViewManager page;

    public PageScript(WebViewManager page) {
        this.page = page;
    }

    /** What the script gets back from object.method(arg). */
    public String call(String object, String method, String arg) throws Exception {
        Object module = shadowOf(page.getWebView()).getJavascriptInterface(object);
        assertNotNull(object + " is not in the page", module);
        Method bridge = module.getClass().getMethod(method, String.class);
        assertNotNull(bridge.getAnnotation(JavascriptInterface.class));
        return (String) bridge.invoke(module, arg);
    }

    public JSONObject callJson(String object, String method, String arg) throws Exception {
        return new JSONObject(call(object, method, arg));
    }

    /** The JSON the page's callback was called with, waiting up to half a minute for it. */
    public JSONObject callback(String name) throws Exception {
        String prefix = "javascript:" + name + "(";
        for (int i = 0; i < 3000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            String js = shadowOf(page.getWebView()).getLastEvaluatedJavascript();
            if (js != null && js.startsWith(prefix)) {
                String arg = js.substring(prefix.length(), js.length() - 1);
                return new JSONObject(new JSONObject("{\"v\":" + arg + "}").getString("v"));
            }
            Thread.sleep(10);
        }
        throw new AssertionError("callback " + name + " never called");
    }
}
