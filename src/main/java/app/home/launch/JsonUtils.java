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
     * Puts a value without the checked exception: a key of null or a value JSON refuses (NaN)
     * leaves the object as it was.
     */
    public static void put(JSONObject json, String key, Object value) {
        if (json == null || key == null) {
            return;
        }
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // the object stays as it was
        }
    }
}
