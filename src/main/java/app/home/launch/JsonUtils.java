package app.home.launch;

import java.util.HashMap;
import java.util.Iterator;

import android.text.TextUtils;

import org.json.JSONArray;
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

    /**
     * @return the JSON object of the text, an empty one when it is none
     */
    public static JSONObject parseObject(String text) {
        JSONObject json = parse(text);
        return json == null ? new JSONObject() : json;
    }

    /**
     * @param json      the object to read, its values taken as text
     * @param skipNulls leave out the keys whose value is JSON null
     * @return the object's keys and values, null for a null object
     */
    public static HashMap<String, String> toStringMap(JSONObject json, boolean skipNulls) {
        if (json == null) {
            return null;
        }
        HashMap<String, String> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (json.isNull(key)) {
                if (!skipNulls) {
                    map.put(key, null);
                }
                continue;
            }
            map.put(key, json.optString(key));
        }
        return map;
    }

    /**
     * @return the JSON array the text holds, null for no text or text that is no array
     */
    public static JSONArray parseJsonArray(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new JSONArray(text);
        } catch (JSONException e) {
            return null;
        }
    }
}
