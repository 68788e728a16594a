package app.core.yalog.storage;

import org.json.JSONObject;

/**
 * The file log's settings (yalog's config "albeZa:albeZaConfig"): whether it writes, and its
 * sampling rates. Logging is on until a config turns it off; a config from the cloud is taken only
 * while cloud control is enabled.
 */
public class LogConfigManager {
    public static final String KEY_LOG_RATE = "logRate";
    public static final String KEY_CLOUD_RATE = "cloudRate";
    public static final String KEY_SWITCH = "switchOn";
    public static final String KEY_CLOUD = "cloudEnabled";

    private static final LogConfigManager INSTANCE = new LogConfigManager();

    private volatile float logRate = 1f;
    private volatile float cloudRate = 1f;
    private volatile boolean switchOn = true;
    private volatile boolean cloudEnabled = true;

    public static LogConfigManager getInstance() {
        return INSTANCE;
    }

    public float getLogRate() {
        return logRate;
    }

    public float getCloudRate() {
        return cloudRate;
    }

    public boolean isSwitchOn() {
        return switchOn;
    }

    public boolean isCloudEnabled() {
        return cloudEnabled;
    }

    public void updateConfig(JSONObject json) {
        updateConfig(json, false);
    }

    /**
     * Takes the keys the config holds; the others keep their values.
     */
    public synchronized void updateConfig(JSONObject json, boolean fromCloud) {
        if (json == null || (fromCloud && !cloudEnabled)) {
            return;
        }
        logRate = (float) json.optDouble(KEY_LOG_RATE, logRate);
        cloudRate = (float) json.optDouble(KEY_CLOUD_RATE, cloudRate);
        switchOn = json.optBoolean(KEY_SWITCH, switchOn);
        cloudEnabled = json.optBoolean(KEY_CLOUD, cloudEnabled);
    }
}
