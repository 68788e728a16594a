/*
 * Overlays a video view with hidden volume, brightness and seek indicators, and turns touch
 * gestures into changes of system volume, brightness and a seek position. Touches go from
 * TouchListener to GestureLayoutHelper, which calls back into this layout as its GestureCallback.
 * onDown snapshots the playback position, duration, volume and brightness. Each scroll callback
 * then applies the finger's offset from the first event to that snapshot, so onDown must run
 * before the scrolls. onGestureEnd hides the indicators and reports the result to the optional
 * MediaGestureListener.
 */
package com.baidu.swan.videoplayer.media.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.videoplayer.SwanVideoView;

import swan.app.video.player.R;
import swan.app.video.player.media.video.gesture.GestureCallback;
import swan.app.video.player.media.video.gesture.GestureConfig;
import swan.app.video.player.media.video.gesture.GestureLayoutHelper;

/**
 * 视频手势点击、手势滑动合集类;包括手势识别，手势分发
 */
public final class MediaGestureLayout extends FrameLayout implements GestureCallback {

    public static final String TAG = "VideoGestureLayout";

    /**
     * Share of the view's height (width for seeking) that a swipe must cover to move across the
     * whole range; with a height of 1000 a drag of 800px spans the full volume or brightness
     * range.
     */
    public static final float SCROLL_RATIO = 0.8F;

    public MediaFastForward fastForwardView;
    public MediaVolume volumeView;
    public MediaBrightness brightnessView;
    public SwanVideoView videoView;
    /**
     * Starts as a default built config. onDown writes the full-screen and tip state into whichever
     * config is set, so a config passed to setGestureConfig is changed by this layout.
     */
    public GestureConfig gestureConfig;
    public GestureLayoutHelper gestureHelper;

    /**
     * Optional; every callback checks it for null before use.
     */
    public MediaGestureListener listener;

    public MediaGestureLayout(@NonNull Context context) {
        this(context, null);
    }

    public MediaGestureLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaGestureLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        init(context);
    }

    /**
     * 供触摸监听获取手势识别器
     */
    public static GestureLayoutHelper getGestureHelper(MediaGestureLayout layout) {
        return layout.gestureHelper;
    }

    /**
     * 设置video
     */
    public void setVideoView(@NonNull SwanVideoView videoView) {
        this.videoView = videoView;
    }

    /**
     * 手势配置
     */
    public void setGestureConfig(@NonNull GestureConfig config) {
        this.gestureConfig = config;
    }

    private void initView(Context context) {
        // 音量
        volumeView = new MediaVolume(context);
        volumeView.setVisibility(View.GONE);
        addView(volumeView);

        // 亮度
        brightnessView = new MediaBrightness(context);
        brightnessView.setVisibility(View.GONE);
        addView(brightnessView);

        // 快进
        fastForwardView = new MediaFastForward(context);
        fastForwardView.setVisibility(View.GONE);
        addView(fastForwardView);
    }

    private void init(Context context) {
        gestureHelper = new GestureLayoutHelper(context);
        gestureHelper.setGestureCallback(this);
        gestureConfig = new GestureConfig.Builder().build();
        setOnTouchListener(new TouchListener(this));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the helper's width in step with each size change.
        gestureHelper.setViewWidth(getWidth());
    }

    @Override
    public boolean dispatchSingleTap(MotionEvent e) {
        if (listener != null) {
            listener.onSingleTap(e);
        }
        return true;
    }

    @Override
    public boolean onBrightnessScroll(MotionEvent firstEvent, MotionEvent currentEvent, float startX, float startY) {
        // Swiping is governed by the full-screen flag while full screen and by the normal slide
        // flag otherwise; when neither allows it, nothing is shown and false is returned.
        if ((gestureConfig.isFullScreen() && gestureConfig.isFullScreenSlideEnabled())
                || (!gestureConfig.isFullScreen() && gestureConfig.isSlideEnabled())) {
            final float distance = getHeight() * SCROLL_RATIO;
            // Measured from the gesture's first event, so an upward drag gives a positive delta,
            // and each call recomputes from the baseline fetched in onDown instead of adding up
            // steps.
            final float deltaY = firstEvent.getY() - currentEvent.getY();
            // Example: a height of 1000 gives a distance of 800, so a 200px upward drag raises
            // brightness by a quarter of its maximum above the value captured on touch-down.
            final float step = brightnessView.getCurrentBrightness() + (deltaY * brightnessView.getMaxBrightness()) / distance;

            brightnessView.setBrightness(step);
            // Percentage of the maximum for the progress bar, truncated toward zero.
            int progress = (int) (step / brightnessView.getMaxBrightness() * 100);
            brightnessView.setIconResId(R.drawable.swanapp_video_brightness_high);
            brightnessView.setProgress(progress);
            brightnessView.show();

            return true;
        }
        return false;
    }

    @Override
    public boolean onGestureEnd(MotionEvent e, MediaGestureMode gestureMode) {
        // All three indicators are hidden whatever the gesture mode was.
        fastForwardView.setVisibility(View.GONE);
        volumeView.setVisibility(View.GONE);
        brightnessView.setVisibility(View.GONE);
        // The seek position is reported only for a fast-forward gesture with seeking enabled, and
        // it is sent before the generic end callback.
        if (listener != null && gestureMode == MediaGestureMode.FAST_FORWARD && gestureConfig.isFastForwardEnabled()) {
            listener.onSeekProgress(fastForwardView.getProgress());

        }
        if (listener != null) {
            listener.onGestureEnd(e, gestureMode);
        }
        return true;
    }

    @Override
    public boolean onFastForwardScroll(MotionEvent firstEvent, MotionEvent currentEvent, float startX, float startY) {
        if (gestureConfig.isFastForwardEnabled()) {
            final float distance = getWidth() * SCROLL_RATIO;
            // Example: a width of 1000 gives a distance of 800; dragging 200px right over a
            // duration of 60000 adds 15000 to the start position captured in onDown, and dragging
            // left subtracts it.
            final float deltaX = currentEvent.getX() - firstEvent.getX();
            final int progress = (int) (fastForwardView.getStartPosition() + (fastForwardView.getDuration() * deltaX) / distance);
            fastForwardView.setProgress(progress);
            // A delta of zero or less picks the rewind icon.
            final int tag = deltaX > 0 ? R.drawable.swanapp_video_fast_forward : R.drawable.swanapp_video_fast_rewind;
            fastForwardView.setIconResId(tag);
            fastForwardView.show();

            return true;
        }
        return false;
    }

    @Override
    public boolean onVolumeScroll(MotionEvent firstEvent, MotionEvent currentEvent, float startX, float startY) {
        if ((gestureConfig.isFullScreen() && gestureConfig.isFullScreenSlideEnabled())
                || (!gestureConfig.isFullScreen() && gestureConfig.isSlideEnabled())) {
            final float distance = getHeight() * SCROLL_RATIO;
            final float deltaY = firstEvent.getY() - currentEvent.getY();
            // Example: maximum 15, current level 5, height 1000 and a 400px upward drag give 5 +
            // 400*15/800 = 12.5, which setVolume then clamps and applies.
            final float step = volumeView.getCurrentVolume() + (deltaY * volumeView.getMaxVolume()) / distance;
            volumeView.setIconResId(R.drawable.swanapp_video_mute_off);
            volumeView.setVolume(step);
            volumeView.show();
            return true;
        }
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Double taps are forwarded only when enabled, but the tap is reported as consumed either
        // way.
        if (gestureConfig.isDoubleTapEnabled() && listener != null) {
            listener.onDoubleTap(e);
        }
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        if (listener != null) {
            listener.onDown(e);
        }
        // Without a video view the listener is still notified and the event consumed, but the
        // config and baselines are not refreshed.
        if (videoView == null) {
            return true;
        }

        // Refreshed on every touch-down so the slide checks in the scroll callbacks see the
        // current full-screen state.
        gestureConfig.setFullScreen(videoView.isFullScreen());

        gestureConfig.setTipState(videoView.getTipState());

        // When gestures are disabled the snapshots are skipped and false is returned.
        if (gestureConfig.isGestureEnabled()) {
            fastForwardView.initProgress(videoView.getCurrentPosition(), videoView.getDuration());
            volumeView.fetchCurrentVolume();
            brightnessView.fetchCurrentBrightness();
            return true;
        }

        return false;
    }

    public void setMediaGestureListener(MediaGestureListener listener) {
        this.listener = listener;
    }

    /**
     * 视频手势回调，如按下、单击、双击、手势结束、快进进度
     */
    public interface MediaGestureListener {

        void onDown(MotionEvent e);

        void onDoubleTap(MotionEvent e);

        /**
         * 获取手势操作结束
         */
        void onGestureEnd(MotionEvent e, MediaGestureMode mode);

        /**
         * 获取点击事件
         */
        void onSingleTap(MotionEvent e);

        /**
         * 获取快进的进度
         */
        void onSeekProgress(int progress);
    }

    /**
     * 封装手势任务默认实现
     */
    public static class GestureListenerAdapter implements MediaGestureListener {

        @Override
        public void onDown(MotionEvent e) {
        }

        @Override
        public void onDoubleTap(MotionEvent e) {
        }

        @Override
        public void onGestureEnd(MotionEvent e, MediaGestureMode mode) {
        }

        @Override
        public void onSingleTap(MotionEvent e) {
        }

        @Override
        public void onSeekProgress(int progress) {
        }

    }

}
