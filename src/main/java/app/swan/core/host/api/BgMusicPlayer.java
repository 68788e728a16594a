package app.swan.core.host.api;

/**
 * A bg music player of the mini-app host.
 */
public interface BgMusicPlayer {
}
