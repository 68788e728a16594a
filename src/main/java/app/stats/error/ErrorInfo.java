package app.stats.error;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.launch.model.info.LaunchInfo;

/**
 * A launch event of the running mini-app (type "launch", value how it went: "lite", "coreready",
 * "usercancel"), with the app, its debug mode and extra values, sent as JSON.
 */
public class ErrorInfo {
    public String appId = "";
    public String appKey = "";
    public String eventType = "";
    public String launchMode = "";
    public String debugMode = "";
    public String duration = "";
    public String source = "";
    private String version = "";
    private String ubcData = "";
    private final JSONObject extra = new JSONObject();

    public void setAppVersion(String version) {
        this.version = version == null ? "" : version;
    }

    public void setUbcData(String ubcData) {
        this.ubcData = ubcData == null ? "" : ubcData;
    }

    /**
     * Takes in the values of an extra JSON object text; text that is no JSON object is kept as
     * "ext".
     */
    public void setExtra(String extraJson) {
        if (TextUtils.isEmpty(extraJson)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(extraJson);
            for (java.util.Iterator<String> it = json.keys(); it.hasNext(); ) {
                String key = it.next();
                extra.put(key, json.opt(key));
            }
        } catch (JSONException e) {
            putExtra("ext", extraJson);
        }
    }

    public void putExtra(String key, String value) {
        try {
            extra.put(key, value);
        } catch (JSONException e) {
            // a null key is left out
        }
    }

    /**
     * Takes the app key and the source of the launch.
     */
    public void fillFromSession(LaunchInfo launchInfo) {
        if (launchInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(appKey) && launchInfo.getAppKey() != null) {
            appKey = launchInfo.getAppKey();
        }
        source = launchInfo.getSource() == null ? "" : launchInfo.getSource();
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("appid", appId);
            json.put("appkey", appKey);
            json.put("type", eventType);
            json.put("value", launchMode);
            json.put("debug", debugMode);
            json.put("duration", duration);
            json.put("source", source);
            json.put("version", version);
            json.put("ubc", ubcData);
            json.put("ext", extra);
        } catch (JSONException e) {
            // the keys are plain strings; nothing is left out
        }
        return json;
    }
}
