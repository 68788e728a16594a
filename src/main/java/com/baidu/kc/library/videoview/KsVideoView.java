/*
 * Plays video through a BaseMediaPlayer that draws into this view's surface texture, with each
 * playback call (start, pause, seek, speed, mute, path) forwarded directly to the player. Setup
 * creates the player with this view as its listener for all seven player callbacks. If the texture
 * is already available, setup wraps it in a Surface and hands that to the player. mSurface and
 * mSurfaceTexture are shared with SurfaceTextureHandler, which reuses or replaces them when a
 * texture appears. destroySurface releases both, and is called on detach and before any
 * replacement.
 */
package com.baidu.kc.library.videoview;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;

import player.core.BaseMediaPlayer;

public class KsVideoView extends BaseVideoView {

    public BaseMediaPlayer mPlayer;


    public Surface mSurface;
    public SurfaceTexture mSurfaceTexture;

    public KsVideoView(Context context) {
        this(context, null);
    }

    public KsVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Releases and clears both fields; the null checks make repeated calls harmless, and the
     * texture is released here because the texture listener leaves its release to this class.
     */
    final void destroySurface() {
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }

        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
    }

    private void init() {
        setAlpha(0f);
        mVideoWidth = 0;
        mVideoHeight = 0;
        setRenderStyle(4);
        // The player is created before the texture listener is installed, so a texture that
        // becomes available later finds mPlayer set and receives a surface.
        initPlayer();
        setTextureListener();

    }

    private void initPlayer() {
        mPlayer = new BaseMediaPlayer();
        mPlayer.setCompletionListener(this);
        mPlayer.setBufferingUpdateListener(this);
        mPlayer.setPreparedListener(this);
        mPlayer.setSeekCompleteListener(this);
        mPlayer.setErrorListener(this);
        mPlayer.setInfoListener(this);
        mPlayer.setVideoSizeChangedListener(this);

        // If the texture already exists, the surface is wired to the player here directly; any
        // previously held surface and texture are released first.
        if (isAvailable()) {
            destroySurface();
            mSurfaceTexture = getSurfaceTexture();
            mSurface = new Surface(mSurfaceTexture);
            mPlayer.requestSurface(mSurface);
        }
    }

    private void setTextureListener() {
        setSurfaceTextureListener(new SurfaceTextureHandler(this));
    }

    /**
     * @return 获取播放时间
     */
    @Override
    public long getCurrentPosition() {
        return mPlayer.getCurrentPosition();
    }

    /**
     * @return 获取播放器下载速度
     */
    @Override
    public long getDownloadSpeed() {
        return mPlayer.getTcpSpeed2();
    }

    @Override
    public long getDuration() {
        return mPlayer.getDuration();
    }

    @Override
    public boolean isPlaying() {
        return mPlayer.isPlaying();
    }

    @Override
    public void muteOrUnmuteAudio(boolean enableMute) {
        mPlayer.requestMute(enableMute);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the surface and texture are released on detach; the player stays alive until
        // release() asks it to destroy itself.
        destroySurface();
    }


    @Override
    public void pause() {
        mPlayer.requestPause();
    }

    @Override
    public void release() {
        mPlayer.requestDestroy();
    }

    @Override
    public void seekTo(int msec) {
        mPlayer.requestSeek(msec);
    }


    @Override
    public void setOption(String key, String value) {
        mPlayer.setHeader(key, value);
    }

    @Override
    public void setSpeed(float scale) {
        mPlayer.requestSpeed(scale);
    }

    @Override
    public void setVideoPath(String videoPath) {
        mPlayer.play(videoPath);
    }

    @Override
    public void setVideoPath(String videoPath, boolean enableMute) {
        mPlayer.playAutoStart(videoPath, enableMute);
    }

    @Override
    public void setVideoPath(String videoPath, boolean enableStart, boolean enableP2p) {
        mPlayer.playWithOptions(videoPath, enableStart, enableP2p);
    }

    @Override
    public void setVideoRotation(int degrees) {
        // Rotates the whole view rather than the decoded frames.
        setRotation(degrees);
    }

    /**
     * The scaling mode is ignored; the render style chosen in init stays in effect.
     */
    @Override
    public void setVideoScalingMode(int mode) {
        //do nothing
    }

    @Override
    public void start() {
        mPlayer.requestStart();
    }

    @Override
    public void stopPlayback() {
        mPlayer.requestStop();
    }
}
