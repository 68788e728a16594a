/*
 * Contract for an ad video player that is attached with a configuration, given a frame container
 * and data source, and driven through load, prepare, start, pause, seek and stop while reporting
 * to a listener. In the layout code it comes from the reward video view and is stopped on release.
 */
package app.ad.video.contract;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import game.ad.dialog.AdConfig;

import app.game.ad.reward.core.ui.PlayerListener;

public interface AdVideoPlayer {

    AdVideoPlayer attach(Context context, @NonNull AdConfig adConfig);

    void setContainer(FrameLayout container);

    void setDataSource(AdConfig adConfig);

    void setDataSource(AdConfig adConfig, boolean follow);

    void load();

    void prepare();

    void start();

    void restart();

    void stop();

    void reset();

    void dispose();

    void pause();

    void seekTo(int position);

    int getVideoWidth();

    int getVideoHeight();

    boolean isPlaying();

    boolean isEnd();

    int getCurrentPosition();

    int getDuration();

    boolean onBackPressed();

    void setMuted(boolean muted);

    void setListener(PlayerListener listener);

    void setPlaybackMode(boolean muted, int playMode);

    void setProgressEnabled(boolean followProgress);
}
