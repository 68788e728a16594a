package app.core.base.playback;

/**
 * A player event of the mini-app host.
 */
public interface PlayerEvent {
}
