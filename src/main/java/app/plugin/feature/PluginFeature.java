package app.plugin.feature;

/**
 * A plugin feature of the mini-app host.
 */
public interface PluginFeature {
}
