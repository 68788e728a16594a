package app.swan.core.main.video.model;

/**
 * The media a mini-app's video player is set up with.
 */
public class MediaConfig {
}
