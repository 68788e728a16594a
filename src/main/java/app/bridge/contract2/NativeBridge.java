/*
 * Contract for calls into native code, keyed by a string or described by a JSONObject, with
 * replies through a JsCallback, a ResultCallback of JSONObject, or none at all. Most calls take an
 * Activity, while sendJson, sendJsonWithCallback, isAvailable and getVersion need only a Context.
 * The three handle methods take a Bundle, an Object or a String and return nothing.
 */
package app.bridge.contract2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.pay.callback.JsCallback;
import app.http2.ResultCallback;

import org.json.JSONObject;

public interface NativeBridge {
    void callWithCallback(Activity activity, String key, JsCallback callback);

    /**
     * Unlike the JsCallback variants, this reply arrives as a JSONObject through ResultCallback.
     */
    void callWithResult(Activity activity, String key, ResultCallback<JSONObject> callback);

    void callWithString(Activity activity, String key, String value);

    void callWithJson(Activity activity, JSONObject object, JsCallback callback);

    void sendJson(Context context, JSONObject object);

    void sendJsonWithCallback(Context context, JSONObject object, JsCallback callback);

    void handleBundle(Bundle bundle);

    void handleObject(Object object);

    void handleString(String text);

    boolean isAvailable(Context context);

    String getVersion(Context context);

    void callWithNameCallback(Activity activity, String key, JsCallback callback);

    void dispatchJson(Activity activity, JSONObject object, JsCallback callback);

    void dispatchJsonCallback(Activity activity, JSONObject object, JsCallback callback);

    void postJson(Activity activity, JSONObject object, JsCallback callback);
}
