package app.core.base.playback;

/**
 * A player state of the mini-app host.
 */
public interface PlayerState {
    /**
     * The host has handled the player event.
     */
    void onSuccess();
}
