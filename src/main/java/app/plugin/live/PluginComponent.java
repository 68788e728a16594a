package app.plugin.live;

/**
 * A plugin component of the mini-app host.
 */
public interface PluginComponent {
}
