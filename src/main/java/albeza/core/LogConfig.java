/*
 * Contract for reading logging rates and on/off switches and for applying JSON config updates,
 * plus a static ItemStore key for the stored config.
 */
package albeza.core;

import swan.service.ItemStore;

import org.json.JSONObject;

public interface LogConfig {
    public static final ItemStore logConfigKey = new ItemStore("albeZa", "albeZaConfig");

    float getLogRate();

    float getCloudRate();

    boolean isSwitchOn();

    boolean isCloudEnabled();

    void updateConfig(JSONObject json);

    void updateConfig(JSONObject json, boolean fromCloud);
}
