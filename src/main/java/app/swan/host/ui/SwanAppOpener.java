/*
 * Declares opening of mini-app pages and apps, each with a variant that returns a result, plus
 * creating and removing shortcuts. Every call answers through a JsCallback; page calls take an
 * Activity, the others a Context with JSONObject params.
 */
package app.swan.host.ui;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

import app.pay.callback.JsCallback;

public interface SwanAppOpener {
    void openPage(Activity activity, String pagePath, JsCallback callback);
    void openPageForResult(Activity activity, String route, JsCallback callback);
    void openApp(Context context, JSONObject params, JsCallback callback);
    void openAppForResult(Context context, JSONObject params, JsCallback callback);
    void removeShortcut(Context context, JSONObject params, JsCallback callback);
    void createShortcut(Context context, JSONObject params, JsCallback callback);
}
