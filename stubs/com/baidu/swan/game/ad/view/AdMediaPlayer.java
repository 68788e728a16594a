// Stand-in for the mini-game ad SDK's video player behind RewardVideoView (not served): the
// AdVideoPlayer contract over android.media.MediaPlayer (the device's decoder), drawing into the
// view's TextureView; the listener hears prepared/start/pause/resume/completion/error.
package com.baidu.swan.game.ad.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.ad.video.contract.AdVideoPlayer;
import app.game.ad.reward.core.ui.PlayerListener;
import game.ad.dialog.AdConfig;

public class AdMediaPlayer implements AdVideoPlayer, TextureView.SurfaceTextureListener {
    private final TextureView surfaceView;
    private MediaPlayer player;
    private AdConfig config = new AdConfig();
    private PlayerListener listener;
    private boolean prepared;
    private boolean ended;
    private boolean paused;
    private boolean muted;
    private boolean followProgress = true;

    public AdMediaPlayer(TextureView surfaceView) {
        this.surfaceView = surfaceView;
        surfaceView.setSurfaceTextureListener(this);
    }

    @Override
    public AdVideoPlayer attach(Context context, @NonNull AdConfig adConfig) {
        config = adConfig;
        muted = adConfig.muted;
        return this;
    }

    @Override
    public void setContainer(FrameLayout container) {
        if (surfaceView.getParent() == null) {
            container.addView(surfaceView);
        }
    }

    @Override
    public void setDataSource(AdConfig adConfig) {
        setDataSource(adConfig, followProgress);
    }

    @Override
    public void setDataSource(AdConfig adConfig, boolean follow) {
        config = adConfig;
        followProgress = follow;
        release();
        player = new MediaPlayer();
        try {
            player.setDataSource(adConfig.src);
        } catch (Exception e) {
            failed();
            return;
        }
        player.setLooping(adConfig.loop);
        applyVolume();
        if (surfaceView.getSurfaceTexture() != null) {
            player.setSurface(new Surface(surfaceView.getSurfaceTexture()));
        }
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                if (config.initialTime > 0) {
                    mp.seekTo(config.initialTime);
                }
                if (listener != null) {
                    listener.onPrepared();
                }
                if (config.autoPlay) {
                    start();
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ended = true;
                if (listener != null) {
                    listener.onCompletion();
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return failed();
            }
        });
    }

    private boolean failed() {
        return listener != null && listener.onError();
    }

    @Override
    public void load() {
        prepare();
    }

    @Override
    public void prepare() {
        if (player != null && !prepared) {
            player.prepareAsync();
        }
    }

    @Override
    public void start() {
        if (player == null || !prepared || player.isPlaying()) {
            return;
        }
        player.start();
        ended = false;
        if (listener != null) {
            if (paused) {
                listener.onResume();
            } else {
                listener.onStart();
            }
        }
        paused = false;
    }

    @Override
    public void restart() {
        if (player != null && prepared && !player.isPlaying()) {
            if (ended) {
                player.seekTo(0);
                paused = false;
            }
            start();
        }
    }

    @Override
    public void stop() {
        if (player != null && prepared) {
            player.stop();
        }
        release();
    }

    @Override
    public void reset() {
        if (player != null) {
            player.reset();
            prepared = false;
        }
    }

    @Override
    public void dispose() {
        release();
        listener = null;
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        ended = false;
        paused = false;
    }

    @Override
    public void pause() {
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
            paused = true;
            if (listener != null) {
                listener.onPause();
            }
        }
    }

    @Override
    public void seekTo(int position) {
        if (player != null && prepared) {
            player.seekTo(position);
        }
    }

    @Override
    public int getVideoWidth() {
        return player != null && prepared ? player.getVideoWidth() : 0;
    }

    @Override
    public int getVideoHeight() {
        return player != null && prepared ? player.getVideoHeight() : 0;
    }

    @Override
    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    @Override
    public boolean isEnd() {
        return ended;
    }

    @Override
    public int getCurrentPosition() {
        return player != null && prepared ? player.getCurrentPosition() : 0;
    }

    @Override
    public int getDuration() {
        return player != null && prepared ? player.getDuration() : 0;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    public boolean isMuted() {
        return muted;
    }

    @Override
    public void setMuted(boolean muted) {
        this.muted = muted;
        applyVolume();
    }

    private void applyVolume() {
        if (player != null) {
            float volume = muted ? 0f : 1f;
            player.setVolume(volume, volume);
        }
    }

    @Override
    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public void setPlaybackMode(boolean muted, int playMode) {
        setMuted(muted);
    }

    @Override
    public void setProgressEnabled(boolean followProgress) {
        this.followProgress = followProgress;
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        if (player != null) {
            player.setSurface(new Surface(surface));
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        if (player != null) {
            player.setSurface(null);
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
    }
}
