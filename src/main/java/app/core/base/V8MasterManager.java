package app.core.base;

import android.content.Context;

import com.baidu.searchbox.v8engine.V8Engine;
import com.baidu.swan.apps.api.SwanApi$$ModulesProvider;

import org.json.JSONObject;

import java.util.Map;

import app.platform.swan.core.api.base.SwanApiContext;
import app.runtime.SwanApp;

/**
 * The V8 master of a mini-app: the engine that runs the app's logic script, with every V8 API
 * module of {@link SwanApi$$ModulesProvider} bound under its name. Like {@link WebViewManager} for
 * a page, it is the API context of those modules: asynchronous answers go back into the script by
 * calling the callback the call named.
 */
public class V8MasterManager implements SwanApiContext {
    private final Context context;
    private final V8Engine engine = new V8Engine();

    public V8MasterManager(Context context) {
        this.context = context;
        for (Map.Entry<String, Object> module : SwanApi$$ModulesProvider.getV8ApiModules(this).entrySet()) {
            engine.addJavascriptInterface(module.getValue(), module.getKey());
        }
    }

    public V8Engine getEngine() {
        return engine;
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
        engine.evaluateJavascript(callback + "(" + JSONObject.quote(result) + ")");
    }
}
