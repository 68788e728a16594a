package app.media.player;

/**
 * A media source of the mini-app host.
 */
public interface MediaSource {
}
