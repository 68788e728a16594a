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
     *
     * @return the object given
     */
    public static JSONObject put(JSONObject json, String key, Object value) {
        if (json == null || key == null) {
            return json;
        }
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // a NaN or infinite number: nothing stored
        }
        return json;
    }

    /**
     * @return the JSON object of the text, or null when it is none
     */
    public static JSONObject parse(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }
}
