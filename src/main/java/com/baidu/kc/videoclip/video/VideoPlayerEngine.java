package com.baidu.kc.videoclip.video;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import app.log.AppLogger;

/**
 * The one platform MediaPlayer that the clip screens' players share. It plays the data source on
 * the display surface it is given and reports size, info, errors and completion to
 * {@link PlaybackController}'s current player.
 */
public final class VideoPlayerEngine implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnVideoSizeChangedListener {
    private static final String TAG = "VideoPlayerEngine";
    private static final VideoPlayerEngine INSTANCE = new VideoPlayerEngine();

    private MediaPlayer mediaPlayer;
    private Uri dataSource;
    private Surface surface;
    private boolean looping;
    private boolean prepared;
    private boolean startWhenPrepared;
    /** Where to show a first frame once prepared, in ms; negative for none. */
    private long previewPosition = -1;

    private VideoPlayerEngine() {
    }

    public static VideoPlayerEngine getInstance() {
        return INSTANCE;
    }

    public void setDataSource(Uri uri) {
        dataSource = uri;
    }

    /** Prepares uri and, once prepared, shows its frame at previewPositionMs without playing. */
    public void prepare(Uri uri, int previewPositionMs) {
        dataSource = uri;
        open(false, previewPositionMs);
    }

    /** Prepares the data source; playback starts once prepared when startWhenPrepared. */
    public void prepare(boolean startWhenPrepared) {
        open(startWhenPrepared, -1);
    }

    private void open(boolean start, long previewPositionMs) {
        release();
        if (dataSource == null) {
            return;
        }
        startWhenPrepared = start;
        previewPosition = previewPositionMs;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        mediaPlayer.setLooping(looping);
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
        try {
            mediaPlayer.setDataSource(dataSource.toString());
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            AppLogger.error(TAG, "cannot open " + dataSource + ": " + e);
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public void setDisplaySurface(Surface surface) {
        this.surface = surface;
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(looping);
        }
    }

    /** Starts or resumes; false while nothing is prepared. */
    public boolean start() {
        if (!prepared) {
            return false;
        }
        mediaPlayer.start();
        return true;
    }

    /** Pauses; false while nothing is playing. */
    public boolean pause() {
        if (!isPlaying()) {
            return false;
        }
        mediaPlayer.pause();
        return true;
    }

    public void seekTo(long position) {
        if (prepared) {
            mediaPlayer.seekTo((int) position);
        }
    }

    public long getPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public long getTotalDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mp != mediaPlayer) {
            return;
        }
        prepared = true;
        if (startWhenPrepared) {
            mp.start();
        } else if (previewPosition >= 0) {
            mp.seekTo((int) previewPosition);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        BKVideoPlayer player = PlaybackController.getCurrentPlayer();
        if (mp == mediaPlayer && player != null) {
            player.setStateCompleted();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        BKVideoPlayer player = PlaybackController.getCurrentPlayer();
        if (mp == mediaPlayer && player != null) {
            player.onError(what, extra);
        }
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        BKVideoPlayer player = PlaybackController.getCurrentPlayer();
        if (mp == mediaPlayer && player != null) {
            player.onInfo(what, extra);
        }
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        BKVideoPlayer player = PlaybackController.getCurrentPlayer();
        if (mp == mediaPlayer && player != null && player.getTextureView() != null) {
            player.onVideoSizeChanged(width, height);
        }
    }
}
