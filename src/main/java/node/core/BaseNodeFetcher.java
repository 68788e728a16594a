/*
 * Base fetcher in which each fetch method loads a value, passes it to an optional callback and
 * returns it; both loaders return null unless a subclass overrides one.
 */
package node.core;

import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseNodeFetcher implements NodeFetcher {

    @Nullable
    @Override
    public JSONObject fetchObject(@Nullable DataCallback<JSONObject> callback) {
        return invokeCallback(loadObject(), callback);
    }

    @Nullable
    @Override
    public JSONArray fetchArray(@Nullable DataCallback<JSONArray> callback) {
        return invokeCallback(loadArray(), callback);
    }

    /**
     * Calls back only when data and callback are both non-null; data is returned either way.
     */
    public static <T> T invokeCallback(@Nullable T data, @Nullable DataCallback<T> callback) {
        if (null != data && null != callback) {
            callback.onResult(data);
        }
        return data;
    }

    @Nullable
    public JSONArray loadArray() {
        return null;
    }

    @Nullable
    public JSONObject loadObject() {
        return null;
    }
}
