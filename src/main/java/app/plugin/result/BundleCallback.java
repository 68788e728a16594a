/*
 * Adapts a plugin's JSON success or error reply into one Bundle and passes that Bundle to a
 * ResultCallback.
 */
package app.plugin.result;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.Iterator;

import app.home.launch.callback.ResultCallback;
import org.json.JSONObject;

public class BundleCallback implements PluginCallback {
    private final Bundle bundle;
    private final ResultCallback<Bundle> callback;

    public BundleCallback(Bundle bundle, ResultCallback<Bundle> callback) {
        this.bundle = bundle;
        this.callback = callback;
    }

    @Override
    public void onSuccess(@NonNull JSONObject result) {
        // Every key is copied as a string through optString, so numbers and nested objects arrive
        // in string form; for example {"a":1} becomes a="1".
        Iterator<String> it = result.keys();
        while (it.hasNext()) {
            String key = it.next();
            String value = result.optString(key);
            bundle.putString(key, value);
        }
        callback.onResult(bundle);
    }

    @Override
    public void onError(int code, @NonNull String msg) {
        // Errors fill the same Bundle under PluginLauncher's failMsg and errCode keys.
        bundle.putString(PluginLauncher.FAIL_MSG_KEY,msg);
        bundle.putInt(PluginLauncher.ERR_CODE_KEY,code);
        callback.onResult(bundle);
    }
}
