package app.host.api;

import android.content.Context;

import app.media.player.MediaSource;

/**
 * Interface defining media playback control operations.
 * This interface provides methods for setting media sources, controlling playback,
 * and managing playback state.
 */
public interface VideoPlayer {

    /**
     * Prepares the media source for playback.
     */
    void prepare();

    /**
     * Releases resources associated with media playback.
     */
    void release();

    /**
     * Resets the media player.
     */
    void reset();

    /**
     * Stops the media playback.
     */
    void stop();

    /**
     * Seeks to a specific position in the media.
     *
     * @param position The target position to seek to.
     */
    void seekTo(int position);

    /**
     * Starts or resumes media playback.
     */
    void start();

    /**
     * Retries media playback.
     */
    void retry();

    /**
     * Sets the media source to be played.
     *
     * @param source The MediaSource object containing the media to be played.
     */
    void setSource(MediaSource source);

    /**
     * Sets the media source to be played with a specific context.
     *
     * @param source The MediaSource object containing the media to be played.
     * @param context The context.
     */
    void setSourceWithContext(MediaSource source, Context context);

    /**
     * Sets the media source to be played with an auto-play option.
     *
     * @param source The MediaSource object containing the media to be played.
     * @param autoPlay Flag indicating if the media should start playing automatically.
     */
    void setSourceAutoPlay(MediaSource source, boolean autoPlay);

    /**
     * Checks if the media playback has ended.
     *
     * @return true if the playback has ended, false otherwise.
     */
    boolean isEnd();

    /**
     * Handles the back button press for media playback.
     *
     * @return true if the back button press is handled; false otherwise.
     */
    boolean onBackPressed();

    /**
     * Checks if media playback is currently in progress.
     *
     * @return true if the media is playing, false otherwise.
     */
    boolean isPlaying();

    /**
     * Pauses media playback.
     */
    void pause();

    /**
     * Gets the next media player.
     *
     * @return The next VideoPlayer instance.
     */
    VideoPlayer getNext();

    /**
     * Mute state is set apart from the playback controls above. No getter reads it back, so
     * callers that need the current state must track it themselves.
     */
    void setMuted(boolean isMuted);

}
