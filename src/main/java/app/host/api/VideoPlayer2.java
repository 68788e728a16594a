/*
 * Minimal player contract: set a URL with its MediaSource, start, pause, seek, stop and reset, and
 * query duration and playing state.
 */
package app.host.api;

import app.core.framework.player.source.MediaSource;

public interface VideoPlayer2 {
    void start();
    void setDataSource(String url, MediaSource mediaSource);
    void seekTo(int time);
    int getDuration();
    boolean isPlaying();
    void pause();
    void reset();
    void stop();
}
