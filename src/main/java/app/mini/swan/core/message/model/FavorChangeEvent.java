package app.mini.swan.core.message.model;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.mini.swan.core.message.QueryFormatter;

/**
 * A message of a named event with string parameters.
 */
public class FavorChangeEvent extends BaseMessage {
    public final Map<String, String> params;

    public FavorChangeEvent(String type, Map<String, String> params) {
        this.type = type;
        this.params = params == null ? new HashMap<>() : params;
    }

    /**
     * Adds a parameter; objects such as JSON are written as their text.
     */
    public FavorChangeEvent put(String key, Object value) {
        params.put(key, value == null ? null : String.valueOf(value));
        return this;
    }

    @Override
    public String toQueryString(String objectName) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            sb.append(QueryFormatter.format(objectName, entry.getKey(), entry.getValue()));
        }
        return sb.toString();
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(TYPE_KEY, type);
            for (Map.Entry<String, String> entry : params.entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            // keys are strings: nothing to do
        }
        return json;
    }
}
