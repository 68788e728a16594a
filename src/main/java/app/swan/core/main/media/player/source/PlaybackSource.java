package app.swan.core.main.media.player.source;

/**
 * The source a playback controller plays.
 */
public class PlaybackSource {
}
