package app.swan.core.host.api;

/**
 * A inline video player of the mini-app host.
 */
public interface InlineVideoPlayer {
}
