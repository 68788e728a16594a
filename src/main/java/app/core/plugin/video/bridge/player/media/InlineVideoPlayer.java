package app.core.plugin.video.bridge.player.media;

import player.core.BaseMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Inline video player on the app's {@link BaseMediaPlayer}: it keeps the size and sample aspect
 * ratio the engine reports, and pauses while the page is in the background.
 */
public class InlineVideoPlayer implements VideoPlayer, IMediaPlayer.OnVideoSizeChangedListener {
    public final BaseMediaPlayer player;
    public int videoWidth;
    public int videoHeight;
    public int sarNum = 1;
    public int sarDen = 1;
    public boolean resumeOnForeground;

    public InlineVideoPlayer(BaseMediaPlayer player) {
        this.player = player;
        player.setVideoSizeChangedListener(this);
    }

    @Override
    public String getLogTag() {
        return "InlineVideoPlayer";
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
        videoWidth = width;
        videoHeight = height;
        this.sarNum = sarNum;
        this.sarDen = sarDen;
    }

    @Override
    public void pause() {
        player.requestPause();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    @Override
    public int getVideoSarNum() {
        return sarNum;
    }

    @Override
    public int getVideoSarDen() {
        return sarDen;
    }

    @Override
    public void setSpeed(float speed) {
        player.requestSpeed(speed);
    }

    @Override
    public void goBackground() {
        resumeOnForeground = player.isPlaying();
        player.requestPause();
    }

    @Override
    public void goForeground() {
        if (resumeOnForeground) {
            resumeOnForeground = false;
            player.requestStart();
        }
    }
}
