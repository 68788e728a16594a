package swan.app.pms.core.download.request;

import swan.pms.model.PmsPlugin;

/**
 * The download of one plugin.
 */
public class PluginRequest {
    public PmsPlugin plugin;
}
