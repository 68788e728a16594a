/*
 * Declares a handler that is bound to an object through bindObject and gated by canHandle. Four
 * methods take a JSONObject payload and reply through a JsCallback. The page-opening methods take
 * an Activity and a URL, and openPageParsed replies with a JSONObject through a ResultCallback.
 */
package app.swan.bridge;

import android.app.Activity;
import android.content.Context;

import app.http2.ResultCallback;
import app.pay.callback.JsCallback;

import org.json.JSONObject;

public interface JsBridgeHandler {
    void bindObject(Object object);
    boolean canHandle(Context context);
    void handleCall(Context context, JSONObject data, JsCallback callback);
    void handleEvent(Context context, JSONObject data, JsCallback callback);
    void handleQuery(Context context, JSONObject data, JsCallback callback);
    void handleSecondCall(Context context, JSONObject data, JsCallback callback);
    void handleAction(Activity activity, String action, JsCallback callback);
    void openPage(Activity activity, String url, JsCallback callback);
    void openPageParsed(Activity activity, String url, ResultCallback<JSONObject> callback);
    void openWithUrl(Activity activity, String url, String view);
}
