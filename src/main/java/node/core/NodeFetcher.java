/*
 * Source of node data as a JSON object or array, optionally reported through a callback.
 */
package node.core;

import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONObject;

public interface NodeFetcher {
    @Nullable
    JSONObject fetchObject(@Nullable DataCallback<JSONObject> callback);

    @Nullable
    JSONArray fetchArray(@Nullable DataCallback<JSONArray> callback);
}
