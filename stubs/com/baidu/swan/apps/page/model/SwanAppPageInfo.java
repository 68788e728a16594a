// Stand-in for the swan SDK's page info model (com.baidu.swan.apps.page.model), which is not in
// this tree: it reads the page data JSON that the favourite and page events carry.
package com.baidu.swan.apps.page.model;

import org.json.JSONException;
import org.json.JSONObject;

public class SwanAppPageInfo {
    /** The whole page data. */
    public final JSONObject data;
    /** The page type, e.g. "favorite". */
    public String h;

    public SwanAppPageInfo(JSONObject data) {
        this.data = data == null ? new JSONObject() : data;
        this.h = this.data.optString("type");
    }

    public SwanAppPageInfo(String data) {
        this(parse(data));
    }

    private static JSONObject parse(String data) {
        try {
            return data == null ? null : new JSONObject(data);
        } catch (JSONException e) {
            return null;
        }
    }
}
