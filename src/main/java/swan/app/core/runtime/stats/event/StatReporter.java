package swan.app.core.runtime.stats.event;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import swan.app.memory.monitor.MonitorRecord;

/**
 * The memory monitor's report of one run: the app, the device and the snapshots taken, each under
 * the type of the event it was taken on.
 */
public class StatReporter {

    private String appId;
    private String frameType;
    private String screenInfo;
    private String hostVersion;
    private String totalMemory;
    private final JSONArray records = new JSONArray();

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setFrameType(String frameType) {
        this.frameType = frameType;
    }

    public void setScreenInfo(String screenInfo) {
        this.screenInfo = screenInfo;
    }

    public void setHostVersion(String hostVersion) {
        this.hostVersion = hostVersion;
    }

    public void setTotalMemory(String totalMemory) {
        this.totalMemory = totalMemory;
    }

    public void addRecord(int eventType, MonitorRecord record) {
        if (record == null) {
            return;
        }
        JSONObject json = record.toJson();
        try {
            json.put("type", eventType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        records.put(json);
    }

    public JSONArray getRecords() {
        return records;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("appId", appId);
            json.put("from", frameType);
            json.put("screen", screenInfo);
            json.put("hostVersion", hostVersion);
            json.put("totalMem", totalMemory);
            json.put("records", records);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
