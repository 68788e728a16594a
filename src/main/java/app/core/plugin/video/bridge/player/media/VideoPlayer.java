package app.core.plugin.video.bridge.player.media;

import app.core.plugin.video.bridge.CommandContext;

/**
 * The same-layer (inline) video player that the web kernel's video commands act on.
 */
public interface VideoPlayer extends CommandContext {
    void pause();

    boolean isPlaying();

    long getDuration();

    long getCurrentPosition();

    int getVideoWidth();

    int getVideoHeight();

    int getVideoSarNum();

    int getVideoSarDen();

    void setSpeed(float speed);

    void goBackground();

    void goForeground();
}
