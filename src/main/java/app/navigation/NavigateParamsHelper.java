package app.navigation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The launch parameters every navigation to another mini-app carries besides its own.
 */
public final class NavigateParamsHelper {

    /**
     * Marks the launch as a navigation from another mini-app, which the opened app reads.
     */
    public static final String KEY_NAVI = "navi";
    public static final String VALUE_NAVI = "naviTo";

    private NavigateParamsHelper() {
    }

    public static void fillParams(JSONObject params) throws JSONException {
        params.put(KEY_NAVI, VALUE_NAVI);
    }
}
