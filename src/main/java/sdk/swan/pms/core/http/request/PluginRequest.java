package sdk.swan.pms.core.http.request;

import swan.pms.model.PmsPlugin;

/**
 * getplugin 的响应
 */
public class PluginRequest {
    public PmsPlugin pluginPackage;
}
