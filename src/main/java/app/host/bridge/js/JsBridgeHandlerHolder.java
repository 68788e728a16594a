package app.host.bridge.js;

import android.app.Activity;
import android.content.Context;
import app.http2.ResultCallback;
import app.swan.bridge.JsBridgeHandler;
import app.pay.callback.JsCallback;
import org.json.JSONObject;

/**
 * The host's own JsBridgeHandler: this host adds nothing of its own to it, so each call answers plainly.
 */
public class JsBridgeHandlerHolder implements JsBridgeHandler {
    private static final JsBridgeHandlerHolder INSTANCE = new JsBridgeHandlerHolder();

    public static JsBridgeHandlerHolder getInstance() {
        return INSTANCE;
    }

    @Override
    public void bindObject(Object object) {
    }

    @Override
    public boolean canHandle(Context context) {
        return false;
    }

    @Override
    public void handleCall(Context context, JSONObject data, JsCallback callback) {
    }

    @Override
    public void handleEvent(Context context, JSONObject data, JsCallback callback) {
    }

    @Override
    public void handleQuery(Context context, JSONObject data, JsCallback callback) {
    }

    @Override
    public void handleSecondCall(Context context, JSONObject data, JsCallback callback) {
    }

    @Override
    public void handleAction(Activity activity, String action, JsCallback callback) {
    }

    @Override
    public void openPage(Activity activity, String url, JsCallback callback) {
    }

    @Override
    public void openPageParsed(Activity activity, String url, ResultCallback<JSONObject> callback) {
    }

    @Override
    public void openWithUrl(Activity activity, String url, String view) {
    }
}
