package app.plugin.resource;

/**
 * A plugin resource of the mini-app host.
 */
public interface PluginResource {
}
