package app.home.launch;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON helpers of the mini-app host.
 */
public final class JsonUtils {

    private JsonUtils() {
    }

    /**
     * Puts the value; a key JSON refuses is skipped.
     */
    public static void put(JSONObject json, String key, Object value) {
        if (json == null || key == null) {
            return;
        }
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // a NaN or infinite number: nothing stored
        }
    }
}
