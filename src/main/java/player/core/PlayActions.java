/*
 * Listener contract for playback events, from preparation and start through buffering, progress
 * and seeks to completion, stop and release.
 */
package player.core;

public interface PlayActions {
    void onInfo(int status, int bufferPercentage);

    void onStarted();

    void onProgress(int totalSeconds);

    void onStopped();

    void onReleased();

    void onTimeout();

    void onFirstFrame();

    void onBufferingUpdate(int rateKbps);

    void onCompletion();

    void onPrepared();

    void onSeekComplete();
}
