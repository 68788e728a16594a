package com.baidu.baike.activity.video.clip;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;

import app.log.AppLogger;

import java.io.IOException;

/**
 * Plays the video being clipped on the screen's TextureView: it opens the file once the view's
 * surface is there, crops the picture to fill the 16:9 view, and tells the screen what happens.
 */
public class VideoClipPlayer implements TextureView.SurfaceTextureListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    private static final float RATIO = 16.0f / 9;
    private final String path;
    private final PlayerCallback callback;
    private final int rotation;
    private MediaPlayer mediaPlayer;
    private Surface surface;
    private boolean prepared;
    private int duration;
    private float leftVolume = 1f;
    private float rightVolume = 1f;
    /** The volumes the clip is written with: the source's own sound, as it is. */
    private final float originalVolume = 1f;
    private final float currentVolume = 1f;
    private final int reverse = 0;

    public VideoClipPlayer(Context context, String path, PlayerCallback callback, int rotation) {
        this.path = path;
        this.callback = callback;
        this.rotation = rotation;
    }

    public void setDuration(int durationMs) {
        duration = durationMs;
    }

    /** The preview's volume. */
    public void setVolume(float left, float right) {
        leftVolume = left;
        rightVolume = right;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(left, right);
        }
    }

    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    public void start() {
        if (prepared) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        if (isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /** Plays when paused, pauses when playing. */
    public void toggle() {
        if (isPlaying()) {
            pause();
        } else {
            start();
        }
    }

    public void seekTo(long ms) {
        if (prepared) {
            mediaPlayer.seekTo((int) Math.min(ms, duration));
        }
    }

    /** The video's width as it shows (turned by its rotation). */
    public int getVideoWidth() {
        if (!prepared) {
            return 0;
        }
        return isTurned() ? mediaPlayer.getVideoHeight() : mediaPlayer.getVideoWidth();
    }

    public int getVideoHeight() {
        if (!prepared) {
            return 0;
        }
        return isTurned() ? mediaPlayer.getVideoWidth() : mediaPlayer.getVideoHeight();
    }

    public boolean isWiderThanRatio() {
        return getVideoHeight() > 0 && getVideoWidth() * 1f / getVideoHeight() > RATIO;
    }

    public boolean isTallerThanRatio() {
        return getVideoHeight() > 0 && getVideoWidth() * 1f / getVideoHeight() < RATIO;
    }

    public float getOriginalVolume() {
        return originalVolume;
    }

    public float getCurrentVolume() {
        return currentVolume;
    }

    public int getRotationDegree() {
        return rotation;
    }

    /** 1 when the picture is mirrored. */
    public int getReverse() {
        return reverse;
    }

    /** Scales the picture in the view so that it fills it, cut evenly on the longer side. */
    public void fitView(TextureView view) {
        int videoWidth = getVideoWidth();
        int videoHeight = getVideoHeight();
        if (videoWidth <= 0 || videoHeight <= 0 || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        float viewWidth = view.getWidth();
        float viewHeight = view.getHeight();
        float scale = Math.max(viewWidth / videoWidth, viewHeight / videoHeight);
        Matrix matrix = new Matrix();
        matrix.setScale(videoWidth * scale / viewWidth, videoHeight * scale / viewHeight,
                viewWidth / 2, viewHeight / 2);
        view.setTransform(matrix);
    }

    public void release() {
        prepared = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    private boolean isTurned() {
        return rotation == 90 || rotation == 270;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        release();
        surface = new Surface(texture);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setSurface(surface);
        mediaPlayer.setVolume(leftVolume, rightVolume);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            AppLogger.exception(VideoClipPlayer.class, e.getMessage(), e);
            callback.onPlayerError(mediaPlayer);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        callback.onPlayerStop(mediaPlayer);
        release();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        callback.onPlayerPrepared(mp);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        callback.onPlayerCompletion(mp);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        prepared = false;
        callback.onPlayerError(mp);
        return true;
    }
}
