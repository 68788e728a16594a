/*
 * Base handler whose array and object handlers do nothing, plus a helper that pulls the data
 * object out of a response only when its error number reports success.
 */
package node.core;

import androidx.annotation.Nullable;

import app.swan.pms.model.AppInfo;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseNodeHandler implements NodeHandler {
    public static final int INVALID_ERRNO = -1;

    /**
     * Example: {"errno":0,"data":{...}} yields the inner object; a missing errno reads as -1, so
     * it, null input, a non-zero errno or absent data all give null.
     */
    public JSONObject extractData(JSONObject json) {
        if (null == json) {
            return null;
        }
        if (json.optInt(NodeConstants.ERRNO, INVALID_ERRNO) != NodeConstants.ErrorCode2.SUCCESS) {
            return null;
        }
        return json.optJSONObject(NodeConstants.DATA);
    }

    @Override
    public void handleArray(JSONArray array, AppInfo newAppInfo, @Nullable AppInfo newEmiInfo, @Nullable AppInfo simpleEmiInfo) {
        // no-op by default
    }

    @Override
    public void handleObject(JSONObject object, AppInfo newAppInfo, @Nullable AppInfo newEmiInfo, @Nullable AppInfo simpleEmiInfo) {
        // no-op by default
    }
}
