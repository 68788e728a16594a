package app.swan.core.host.api;

/**
 * A audio player of the mini-app host.
 */
public interface AudioPlayer {
}
