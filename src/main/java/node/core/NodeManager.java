/*
 * Gathers fetched node data into one JSON object keyed by node name, and routes each entry of such
 * an object back to a handler for its node. In both directions node.c() picks the array or the
 * object path, so a node keeps one shape going out and coming in. After dispatch, a switch can
 * have the runtime's PmsManager clear its cache.
 */
package node.core;

import androidx.annotation.Nullable;

import app.swan.pms.NodeRuntimeHolder;
import app.swan.pms.PmsManager;

import com.baidu.swan.pms.node.Node;

import app.swan.pms.model.AppInfo;

import node.core.config.NodeSwitches;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NodeManager {
    public static final boolean DEBUG = false;
    public static final String TAG = "NodeManager";

    public static JSONObject collectNodeData(
            @Nullable DataCallback<JSONArray> arrayCallback,
            @Nullable DataCallback<JSONObject> objectCallback) {
        return collectNodeData(Node.values(), arrayCallback, objectCallback);
    }

    public static JSONObject collectNodeData(Node[] nodes,
                                             @Nullable DataCallback<JSONArray> arrayCallback,
                                             @Nullable DataCallback<JSONObject> objectCallback) {
        if (null == nodes) {
            return null;
        }
        JSONObject json = new JSONObject();
        // Any JSONException from a put abandons the partial object and returns null.
        try {
            for (Node node : nodes) {
                if (null == node) {
                    continue;
                }
                // Nodes with no fetcher leave no key, and a null fetch result leaves none either,
                // since org.json removes a key put with null.
                NodeFetcher fetcher = Node.a(node);
                if (null != fetcher) {
                    if (node.c()) {
                        json.put(node.getName(), fetcher.fetchArray(arrayCallback));
                    } else {
                        json.put(node.getName(), fetcher.fetchObject(objectCallback));
                    }
                }
            }
            return json;
        } catch (JSONException ignore) {
            // a failed put yields no result
        }
        return null;
    }

    public static void dispatchNodeData(JSONObject json, AppInfo newAppInfo, @Nullable AppInfo newEmiInfo, @Nullable AppInfo simpleEmiInfo) {
        if (null == json) {
            return;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Node node = Node.a(key);
            if (null == node) {
                continue;
            }
            // A new handler is built for every key; keys for which Node.a gives null, or whose
            // handler can't be created, are skipped.
            NodeHandler handler = NodeHandlerFactory.createHandler(node);
            if (null == handler) {
                continue;
            }
            if (node.c()) {
                // The opt getters give null for a missing or mismatched value, so handlers may
                // receive null.
                handler.handleArray(json.optJSONArray(key), newAppInfo, newEmiInfo, simpleEmiInfo);
            } else {
                handler.handleObject(json.optJSONObject(key), newAppInfo, newEmiInfo, simpleEmiInfo);
            }
        }
        // Runs after every dispatch of a non-null object, even one with no keys.
        if (NodeSwitches.clearCacheEnabled) {
            final PmsManager manager = NodeRuntimeHolder.getInstance();
            if (null != manager) {
                manager.clearCache();
            }
        }
    }
}
