package app.plugin.video;

/**
 * A plugin video player of the mini-app host.
 */
public interface PluginVideoPlayer {
}
