package host.sdk.miniapp.core.statistic.event;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A statistic event of the host: its common fields, and the event's own values under "ext".
 */
public class StabilityEvent {

    /** Kind of app the event is about, "swan" or "swangame"; sent as "from". */
    public String category;
    public String type;
    public String source;
    public String value;
    public String appId;
    public String appKey;
    /** What the user did, e.g. "show" or "click" of a menu. */
    public String action;
    public String page;
    /** Frame type of the app the event is about (EventReporter.getCategory names it). */
    public int frameType;

    private final Map<String, Object> ext = new LinkedHashMap<>();

    /**
     * Sets one value of the event; a null value removes it.
     */
    public void put(String key, Object value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            ext.remove(key);
        } else {
            ext.put(key, value);
        }
    }

    /**
     * Stamps the event with the time it is sent.
     */
    public void setTimestamp(String timestamp) {
        put("timestamp", timestamp);
    }

    public void putAll(Map<String, ?> values) {
        if (values == null) {
            return;
        }
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("from", category);
            json.putOpt("type", type);
            json.putOpt("source", source);
            json.putOpt("value", value);
            json.putOpt("appid", appId);
            json.putOpt("appkey", appKey);
            json.putOpt("page", page);
            json.putOpt("action", action);
            JSONObject extJson = new JSONObject();
            for (Map.Entry<String, Object> entry : ext.entrySet()) {
                extJson.put(entry.getKey(), entry.getValue());
            }
            json.put("ext", extJson);
        } catch (JSONException e) {
            // keys are never null here
        }
        return json;
    }
}
