package app.swan.core.host.impl;

import app.host.api.ParamProvider;
import org.json.JSONObject;

/**
 * The host's own ParamProvider: this host adds nothing of its own to it, so each call answers plainly.
 */
public class ParamProviderImpl implements ParamProvider {
    @Override
    public String getParam(String key) {
        return "";
    }

    @Override
    public JSONObject toJson() {
        return null;
    }
}
