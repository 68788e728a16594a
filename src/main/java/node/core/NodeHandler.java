/*
 * Consumer of node data, given as an array or object along with one required and two optional
 * AppInfo values.
 */
package node.core;

import androidx.annotation.Nullable;

import app.swan.pms.model.AppInfo;

import org.json.JSONArray;
import org.json.JSONObject;

public interface NodeHandler {
    void handleArray(JSONArray array, AppInfo newAppInfo, @Nullable AppInfo newEmiInfo, @Nullable AppInfo simpleEmiInfo);

    void handleObject(JSONObject object, AppInfo newAppInfo, @Nullable AppInfo newEmiInfo, @Nullable AppInfo simpleEmiInfo);
}
