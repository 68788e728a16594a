package swan.smart.apps.host.node.config;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.device.PrefsBase;

/**
 * 接口监控的抽样配置（api_sample_rate 节点）：{version, data: {api: {ratio: n, appKey: m}}}，
 * 保存在本地，按接口取出
 */
public final class MonitorSwitchManager {
    private static final String PREFS_NAME = "updatecore_node_api_sample_rate";
    private static final String KEY_VERSION = "version";
    private static final String KEY_DATA = "data";
    private static volatile MonitorSwitchManager instance;

    private Map<String, Map<String, Integer>> configs;

    public static MonitorSwitchManager getInstance() {
        if (instance == null) {
            synchronized (MonitorSwitchManager.class) {
                if (instance == null) {
                    instance = new MonitorSwitchManager();
                }
            }
        }
        return instance;
    }

    private static SharedPreferences prefs() {
        return new PrefsBase(PREFS_NAME);
    }

    /**
     * 本地配置的版本，没有时为 "0"
     */
    public String getVersion() {
        return prefs().getString(KEY_VERSION, "0");
    }

    /**
     * 保存新下发的配置；没有版本或数据时保留原配置
     */
    public synchronized void updateConfig(JSONObject node) {
        if (node == null) {
            return;
        }
        String version = node.optString(KEY_VERSION);
        JSONObject data = node.optJSONObject(KEY_DATA);
        if (TextUtils.isEmpty(version) || data == null) {
            return;
        }
        prefs().edit().putString(KEY_VERSION, version).putString(KEY_DATA, data.toString()).apply();
        configs = parse(data);
    }

    /**
     * 接口 -> 抽样设置，没有配置时为 null
     */
    public synchronized Map<String, Map<String, Integer>> getConfigs() {
        if (configs == null) {
            String data = prefs().getString(KEY_DATA, null);
            if (data != null) {
                try {
                    configs = parse(new JSONObject(data));
                } catch (JSONException e) {
                    configs = null;
                }
            }
        }
        return configs;
    }

    private static Map<String, Map<String, Integer>> parse(JSONObject data) {
        Map<String, Map<String, Integer>> result = new HashMap<>();
        Iterator<String> apis = data.keys();
        while (apis.hasNext()) {
            String api = apis.next();
            JSONObject config = data.optJSONObject(api);
            if (config == null) {
                continue;
            }
            Map<String, Integer> values = new HashMap<>();
            Iterator<String> keys = config.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                values.put(key, config.optInt(key));
            }
            result.put(api, values);
        }
        return result;
    }
}
