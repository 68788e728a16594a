/*
 * Receives a plugin outcome: JSON on success, or a code and message on error.
 */
package app.plugin.result;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public interface PluginCallback {
    void onSuccess(@NonNull JSONObject result);
    void onError(int code, @NonNull String msg);
}
