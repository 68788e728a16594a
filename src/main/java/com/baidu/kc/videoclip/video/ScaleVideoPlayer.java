/*
 * A video player view that shows a clip in a vertical aspect that the user can pan, and reports
 * the pan offsets and clip size from its ScaleVideoTextureView. The play button and a single tap
 * both clear mIsInit and call play(), which prepares, resumes or pauses depending on the current
 * state. prepareMediaPlayer makes this view the current player, prepares the shared
 * VideoPlayerEngine, attaches the texture view and requests audio focus. Every seek is stored in
 * pendingSeekPosition, so resuming and gesture handling can return to it. A registered
 * PlayStateListener hears about pause, play and completion.
 */
package com.baidu.kc.videoclip.video;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import app.log.AppLogger;
import com.baidu.kc.videoclip.ResourceIds;

public class ScaleVideoPlayer extends BKVideoPlayer implements View.OnClickListener {

    public ImageButton playButton;

    /**
     * The last position passed to seekTo. Resume seeks back to it when the engine is behind it,
     * and onGestureHook seeks to it again. The starting value of 0 is never restored by resume,
     * because restorePendingSeek needs a positive value.
     */
    public long pendingSeekPosition = 0;

    public PlayStateListener stateListener;

    /**
     * While true, setStatePlaying does nothing, so the state, the button icon and onPlay all stay
     * unchanged. Only a button click or a single tap resets it to false before calling play().
     */
    public boolean mIsInit;

    public ScaleVideoPlayer(Context context) {
        super(context);
    }

    public ScaleVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.layout.layout_scale_video_player;
    }

    @Override
    public void initView() {
        this.aspectRatio = AspectRatio.VERTICAL;

        this.playButton = findViewById(ResourceIds.id.btn_play);
        playButton.setOnClickListener(this);
    }

    @Override
    public void setStateIdle() {
        super.setStateIdle();
    }

    @Override
    public void setStatePrepared() {
        super.setStatePrepared();
    }

    @Override
    public void setStatePaused() {
        super.setStatePaused();
        playButton.setImageResource(ResourceIds.drawable.video_clip_start);
        if(stateListener != null) {
            stateListener.onPause();
        }
    }

    @Override
    public void setStatePlaying() {
        // Even after the engine has started in resumePlayback, the player stays out of the playing
        // state until mIsInit is cleared.
        if (!mIsInit) {
            super.setStatePlaying();
            playButton.setImageDrawable(null);
            if(stateListener != null) {
                stateListener.onPlay();
            }
        }
    }

    @Override
    public void setStateCompleted() {
        super.setStateCompleted();
        playButton.setImageResource(ResourceIds.drawable.video_clip_start);
        if(stateListener != null) {
            stateListener.onCompletion();
        }
    }

    @Override
    public boolean onScrollEvent(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return super.onScrollEvent(e1, e2, distanceX, distanceY);
    }

    @Override
    public void onActionUp(MotionEvent event) {
        super.onActionUp(event);
        AppLogger.info("BaseVideoPlayer", "onTouchScroll [" + this + "]");
        // The cast assumes the texture view was created by createTextureView. Once the finger
        // lifts, updateOffset recomputes the pan offset that the offset getters return.
        if (getTextureView() != null) {
            ((ScaleVideoTextureView) getTextureView()).updateOffset();
        }
    }

    @Override
    public VideoTextureView createTextureView() {
        return new ScaleVideoTextureView(getContext());
    }

    public int getOffsetX() {
        // Each size and offset getter returns 0 when no texture view exists yet.
        return textureView == null ? 0 : ((ScaleVideoTextureView) textureView).getOffsetX();
    }

    public int getOffsetY() {
        return textureView == null ? 0 : ((ScaleVideoTextureView) textureView).getOffsetY();
    }

    public int getClipHeight() {
        return textureView == null ? 0 : ((ScaleVideoTextureView) textureView).getClipHeight();
    }

    public int getClipWidth() {
        return textureView == null ? 0 : ((ScaleVideoTextureView) textureView).getClipWidth();
    }

    public int getVideoHeight() {
        return textureView == null ? 0 : textureView.getVideoHeight();
    }

    public int getVideoWidth() {
        return textureView == null ? 0 : textureView.getVideoWidth();
    }

    public boolean isWidthMatched() {
        // Without a texture view both sides are 0, so the width and height count as matched and
        // isClipped returns false. With a clip width of 720 and a video width of 1080, isClipped
        // returns true.
        return getClipWidth() == getVideoWidth();
    }

    public boolean isHeightMatched() {
        return getClipHeight() == getVideoHeight();
    }

    public boolean isClipped() {
        return !isHeightMatched() || !isWidthMatched();
    }

    @Override
    public void onClick(View v) {
        if (v == playButton) {
            mIsInit = false;
            play();
        }
    }

    // Prepares, resumes or pauses depending on the current player state.
    private void play() {
        // The numeric states fall into three groups. Any state not listed here leaves the player
        // unchanged.
        if (isAnyState(4, 5, 0)) {
            prepareMediaPlayer();
        } else if (isAnyState(1, 3)) {
            resumePlayback();
        } else if (isState(2)) {
            pausePlayback();
        }
    }

    @Override
    public void resumePlayback() {
        // The pending seek is restored before starting. For example, with a pending value of 5000
        // and the engine at 0, seekTo(5000) runs first, and it writes the same 5000 back into
        // pendingSeekPosition.
        restorePendingSeek();
        // The playing state and event 104 follow only if the engine reports that it started.
        if (VideoPlayerEngine.getInstance().start()) {
            setStatePlaying();
            postEvent(104);
        }
    }

    private void restorePendingSeek() {
        long position = VideoPlayerEngine.getInstance().getPosition();
        if (pendingSeekPosition > 0 && position < pendingSeekPosition) {
            seekTo(pendingSeekPosition);
        }
    }

    @Override
    public void setVideoPath(String path) {
        // A null or empty path is ignored, so the current video and state stay as they are.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Uri uri = Uri.parse(path);
        promoteNewVideo(uri);
    }

    private void promoteNewVideo(Uri uri) {
        AppLogger.info("BaseVideoPlayer", "setVideoUri  [" + uri.toString() + "] ,[" + this + "]");

        videoUri = uri;

        setStateIdle();
        loadThumbnail(uri);

        prepareMediaPlayer();
    }

    @Override
    public void prepareMediaPlayer() {
        AppLogger.info("BaseVideoPlayer", "prepareMediaPlayer start [" + this + "] , screen state:" + screenMode);
        // The player is registered as current and earlier resources are released before the shared
        // singleton engine prepares the new URI, with looping off.
        PlaybackController.setCurrentPlayer(this);
        releaseResources();
        VideoPlayerEngine.getInstance().prepare(videoUri, 1);
        VideoPlayerEngine.getInstance().setLooping(false);
        setStatePrepared();
        attachTextureView();
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // Transient focus on the music stream; audioFocusListener receives any focus changes.
        audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        AppLogger.info("BaseVideoPlayer", "prepareMediaPlayer  end [" + this + "]");
    }


    @Override
    public boolean onSingleTapEvent() {
        mIsInit = false;
        play();
        return true;
    }

    @Override
    public void onGestureHook() {
        super.onGestureHook();
        try {
            // Re-seeks to the stored position and, if a surface texture exists, pulls its latest
            // frame. Any exception is printed and does not propagate.
            seekTo(pendingSeekPosition);
            if (mSurfaceTexture != null) {
                mSurfaceTexture.updateTexImage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void seekTo(long position) {
        pendingSeekPosition = position;
        // The position is stored before the parent seeks, so later resumes and gestures reuse it.
        super.seekTo(position);
    }

    public void setPlayButtonVisible(boolean visible) {
        if (visible) {
            playButton.setVisibility(View.VISIBLE);
        } else {
            // GONE also frees the button's layout space, unlike INVISIBLE.
            playButton.setVisibility(View.GONE);
        }
    }

    public void setStateListener(PlayStateListener stateListener) {
        this.stateListener = stateListener;
    }

    public void setIsInit(boolean mIsInit) {
        this.mIsInit = mIsInit;
    }

    public interface PlayStateListener {
        void onCompletion();

        void onPlay();

        void onPause();
    }
}
