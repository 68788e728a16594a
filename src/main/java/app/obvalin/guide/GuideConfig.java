package app.obvalin.guide;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The follow guide's config for an app, as the config request answers it: the Baijiahao account to
 * guide to, whether to show the guide (showFlag 1), how many days apart, and the apps and page paths
 * where it is never shown. No config gives an empty one (no account).
 */
public class GuideConfig {
    public String obvalinId = "";
    public int showFlag;
    public long intervalDays;
    public ArrayList<String> blockedAppIds;
    public ArrayList<String> blockedPaths;

    @NonNull
    public static GuideConfig fromJson(@Nullable JSONObject data) {
        GuideConfig config = new GuideConfig();
        if (data == null) {
            return config;
        }
        config.obvalinId = data.optString("obvalin_id");
        config.showFlag = data.optInt("show_flag");
        config.intervalDays = data.optLong("interval_days");
        config.blockedAppIds = strings(data.optJSONArray("blocked_app_ids"));
        config.blockedPaths = strings(data.optJSONArray("blocked_paths"));
        return config;
    }

    @Nullable
    private static ArrayList<String> strings(@Nullable JSONArray array) {
        if (array == null) {
            return null;
        }
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }
}
