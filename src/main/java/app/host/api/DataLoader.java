/*
 * Host-supplied asynchronous lookups for a permission check, a JSON info object, keyed string
 * values, a token and a count. Each method answers through a ResultCallback rather than a return
 * value.
 */
package app.host.api;

import android.content.Context;

import org.json.JSONObject;

import app.home.launch.callback.ResultCallback;

public interface DataLoader {
    void checkPermission(Context context, ResultCallback<Boolean> callback);

    void loadInfo(ResultCallback<JSONObject> callback);

    void fetchValue(String key, ResultCallback<String> callback);

    void fetchToken(Context context, ResultCallback<String> callback);

    void fetchCount(ResultCallback<Integer> callback);
}
