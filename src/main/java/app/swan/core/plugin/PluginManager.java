package app.swan.core.plugin;

/**
 * A plugin manager of the mini-app host.
 */
public interface PluginManager {
}
