/*
 * Callback that reports a non-null version string and receives a JSON object.
 */
package node.core;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public interface VersionedCallback {
    @NonNull
    String getVersion();

    void onData(JSONObject data);
}
