package player.core;

/**
 * Playback events that a {@link VideoPlayer} relays to the view that plays through it. Errors carry
 * the player's what code, or the view's own: -20000 when the URL cannot be opened, -20001 for a
 * stop or timeout, -20002 when no player could be made.
 */
public interface PlayerListener {
    void onPrepared();

    void onCompletion();

    void onSeekComplete();

    void onBufferingUpdate(int percent);

    void onBufferStart();

    void onBufferEnd();

    void onFirstFrame();

    void onError(int what);

    default void onInfo(int what, int extra) {
    }

    default void onReleased() {
    }

    default void onTimeout() {
    }

    default void onVideoSizeChanged(int width, int height) {
    }
}
