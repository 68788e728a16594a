package albeza.core;

import app.core.api.service.registry.ServiceKey;

import org.json.JSONObject;

public interface LogConfig {
    /**
     * Service key that names this configuration in the service registry.
     */
    public static final ServiceKey logConfigKey = new ServiceKey("albeZa", "albeZaConfig");

    float getLogRate();

    float getCloudRate();

    boolean isSwitchOn();

    boolean isCloudEnabled();

    void updateConfig(JSONObject json);

    void updateConfig(JSONObject json, boolean fromCloud);
}
