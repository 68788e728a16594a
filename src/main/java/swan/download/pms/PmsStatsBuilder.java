package swan.download.pms;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.host.api.AppInfo;
import host.sdk.miniapp.core.statistic.ErrorReporter;

/**
 * One batch of the package manager's statistics for an app: the records of the packages of a
 * download, submitted together as one statistic event.
 */
public class PmsStatsBuilder {
    /** the statistic event of the package manager's downloads */
    public static final String EVENT_PMS_PACKAGES = "swan_pms_packages";

    private final AppInfo info;
    private final JSONArray records = new JSONArray();

    public PmsStatsBuilder(AppInfo info) {
        this.info = info;
    }

    /**
     * Adds a record (a JSONObject) or each of a list of records (a JSONArray); null adds nothing.
     */
    public PmsStatsBuilder add(Object record) {
        if (record instanceof JSONObject) {
            records.put(record);
        } else if (record instanceof JSONArray) {
            JSONArray list = (JSONArray) record;
            for (int i = 0; i < list.length(); i++) {
                records.put(list.opt(i));
            }
        }
        return this;
    }

    /**
     * Reports the batch, unless it holds no record.
     */
    public void submit() {
        if (records.length() == 0) {
            return;
        }
        JSONObject event = new JSONObject();
        try {
            event.put("appid", info.getAppId());
            event.put("version", info.getVersion());
            event.put("packages", records);
        } catch (JSONException e) {
            return;
        }
        ErrorReporter.report(EVENT_PMS_PACKAGES, event);
    }
}
