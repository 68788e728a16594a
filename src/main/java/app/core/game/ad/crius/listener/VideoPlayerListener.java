package app.core.game.ad.crius.listener;

/**
 * The ad video's playback as the pop-up view reports it to its controller.
 */
public interface VideoPlayerListener {
    void onVideoReady();

    void onVideoProgress(boolean isPlaying, long position);

    void onVideoPause();

    void onPrepared();
}
