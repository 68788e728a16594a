package app.stats.event;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One statistic event of the running app: what it is about (type, value), the app, and where and
 * why it happened. Fields left unset stay out of the JSON.
 */
public class ErrorInfo {

    public String type;
    public String value;
    public String appId;
    public String appKey;
    public String from;
    public String reason;
    public String duration;
    public String debugType;
    public String version;

    public void setVersion(String version) {
        this.version = version;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("value", value);
            json.put("appid", appId);
            json.put("appkey", appKey);
            json.put("from", from);
            json.put("reason", reason);
            json.put("duration", duration);
            json.put("debugType", debugType);
            json.put("version", version);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
