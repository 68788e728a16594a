package node.core.info;

import org.json.JSONObject;

/**
 * The host app's own name and channel, as the mini-app runtime asks for them, and the host config
 * that the runtime hands it.
 */
public interface AppInfoSource {
    void applyConfig(JSONObject json);

    String getAppName();

    String getChannel();
}
