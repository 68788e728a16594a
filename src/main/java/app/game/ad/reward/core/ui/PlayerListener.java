package app.game.ad.reward.core.ui;

/**
 * The ad video player's events, as its listener (the reward panel) takes them.
 */
public interface PlayerListener {
    /**
     * @return whether the listener handled the error
     */
    boolean onError();

    void onStart();

    void onPause();

    void onResume();

    void onPrepared();

    void onCompletion();
}
