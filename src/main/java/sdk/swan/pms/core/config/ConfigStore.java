package sdk.swan.pms.core.config;

import org.json.JSONObject;

import app.swan.pms.NodeRuntimeHolder;

/**
 * 服务端下发的设置，按请求类别保存
 */
public final class ConfigStore {
    private static final String KEY_PREFIX = "pms_settings_";

    private ConfigStore() {
    }

    public static void save(int category, JSONObject settings) {
        if (settings != null) {
            NodeRuntimeHolder.getInstance().getSettings().putString(KEY_PREFIX + category, settings.toString());
        }
    }

    public static JSONObject load(int category) {
        String value = NodeRuntimeHolder.getInstance().getSettings().getString(KEY_PREFIX + category, null);
        try {
            return value == null ? null : new JSONObject(value);
        } catch (org.json.JSONException e) {
            return null;
        }
    }
}
