/*
 * A FrameLayout base for a video player whose actual decoding goes through the VideoPlayerEngine
 * singleton, while this view owns the rendering surface, the play state and the screen mode.
 * Subclasses supply a layout and controls; prepareMediaPlayer registers the player with
 * PlaybackController, attaches a fresh TextureView and starts the engine, and the TextureView
 * callback hands its Surface to the engine. State changes and player actions are announced as
 * integer events on RxBus. Entering fullscreen builds a second instance of the same subclass
 * inside the activity's content view, and exiting moves the texture back to the registered normal
 * player.
 */
package com.baidu.kc.videoclip.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.FragmentActivity;

import com.baidu.kc.imageloader.ImageLoaderHelper;
import app.log.AppLogger;
import app.rxbus.RxBus;
import app.storage.DelayTimer;
import com.baidu.kc.videoclip.ResourceIds;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.Unit;

/**
 * 视频播放器
 */
@SuppressWarnings(value = {
        "PMD.MethodNamingConventions",
        "PMD.ExcessiveMethodLength",
        "PMD.AvoidDuplicateLiterals",
        "PMD.AvoidReassigningParameters"
})
public abstract class BKVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    public static final String TAG = "BaseVideoPlayer";
    // Minimum gap between fullscreen switches; exitFullscreen refuses to run until this many
    // milliseconds have passed since lastSwitchTime.
    public static final int SWITCH_INTERVAL_MS = 400;

    public static final int SCREEN_NORMAL = 0; // 窗口化播放
    public static final int SCREEN_FULLSCREEN = 1; // 全屏播放
    // View id given to the fullscreen instance so removeFullscreenView can find it in the activity
    // content view and remove it.
    public static int FULLSCREEN_PLAYER_ID = ResourceIds.id.vp_fixed_fullscreen_id;
    public static final int STATE_IDLE = 0; // 空闲状态
    public static final int STATE_PREPARED = 1; // 准备状态
    public static final int STATE_PLAYING = 2; // 播放中
    public static final int STATE_PAUSED = 3; // 暂停或停止状态
    public static final int STATE_COMPLETED = 4; // 播放完成
    public static final int STATE_ERROR = 5; // 错误状态


    // 当前播放状态
    public int currentState;
    // 上次切换全屏的时间
    public static long lastSwitchTime = 0L;
    // Set to SCREEN_FULLSCREEN only on the instance created by enterFullscreen; prepareMediaPlayer
    // and onMeasure branch on it.
    public int screenMode = SCREEN_NORMAL;
    // Read once in setupView from the display metrics, so rotation afterwards does not update
    // these values.
    public int mScreenWidth;
    public int mScreenHeight;
    public Uri videoUri;
    // 显示视频
    public VideoTextureView textureView;
    // TextureView的容器
    public ViewGroup textureContainer;
    // 视频高宽比例
    public AspectRatio aspectRatio = AspectRatio.HD;
    // 手势识别器
    public GestureDetector mGestureDetector;
    // Last texture handed over by the TextureView; mSurface wraps it and is what the engine draws
    // into.
    public SurfaceTexture mSurfaceTexture;
    public Surface mSurface;
    // 进入全屏播放时，隐藏ActionBar
    public boolean hideActionBar = true;
    // 进入全屏播放时，隐藏状态栏
    public boolean hideStatusBar = true;

    // 视频帧缩略图
    public ImageView thumbnailView;

    public BKVideoPlayer(Context context) {
        super(context);
        init();
    }

    public BKVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BKVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    // Runs from every constructor, so the gesture detector and the inflated layout exist before
    // any subclass code calls back into the player.
    public void init() {
        mGestureDetector = new GestureDetector(getContext(), new GestureHandler());
        setupView();
    }

    // An empty or null string parses to an empty, non-null Uri, so it is accepted as a new video
    // rather than ignored.
    public void setVideoUri(String uri) {
        setVideoUri(Uri.parse(TextUtils.isEmpty(uri) ? "" : uri));
    }

    public void setVideoUri(Uri uri) {
        // 重复设置相同的视频不进行处理
        if ((videoUri != null && videoUri.equals(uri)) || uri == null) {
            // Setting the same Uri again keeps the current state and thumbnail; a different one
            // resets the state to idle without touching the engine.
            return;
        }
        AppLogger.info(TAG, "setVideoUri  [" + this + "] ," + "[" + uri.toString() + "]");
        this.videoUri = uri;
        setStateIdle();
        loadThumbnail(uri);
    }

    public Uri getVideoUri() {
        return videoUri;
    }

    public void loadThumbnail(Uri uri) {
        if (thumbnailView == null || uri == null || !URLUtil.isFileUrl(uri.toString())) {
            return;
        }

        // The bitmap arrives through a callback, and applyThumbnail then shows it as a drawable
        // and makes the thumbnail view visible.
        ImageLoaderHelper.Companion.getInstance().getBitmapFormUrl(getContext(), uri.toString(), bitmap -> applyThumbnail(bitmap));
    }

    private Unit applyThumbnail(Bitmap bitmap) {
        thumbnailView.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
        thumbnailView.setVisibility(VISIBLE);
        return null;
    }

    /**
     * 设置视频路径
     */
    public void setVideoPath(String url) {
        setVideoUri(Uri.parse(TextUtils.isEmpty(url) ? "" : url));
    }

    private void setupView() {
        mScreenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        // The subclass layout must contain layout_texture_container, because the next line looks
        // it up and later code adds the TextureView into it.
        inflate(getContext(), getLayoutId(), this);
        // 视频容器，黑色背景
        textureContainer =  findViewById(ResourceIds.id.layout_texture_container);
        textureContainer.setBackgroundColor(0xFF000000);
        initView();
    }

    /**
     * 回调函数，获取需要显示的视图布局ID
     *
     * @return 布局id
     */
    public abstract int getLayoutId();

    /**
     * 回调函数，负责初始化控件
     */
    public abstract void initView();

    // Overridable factory; attachTextureView calls it each time, so every attach gets a new view
    // and a new SurfaceTexture.
    public VideoTextureView createTextureView() {
        return new VideoTextureView(getContext());
    }

    public void attachTextureView() {
        // Detaching first keeps at most the new TextureView in the container; gravity TOP pins it
        // to the top edge inside the container.
        detachTextureView();
        textureView = createTextureView();

        textureView.setSurfaceTextureListener(this);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.TOP;
        textureContainer.addView(textureView, lp);
    }

    // 将textureView从播放器中移除
    private void detachTextureView() {
        // Clearing the listener stops the outgoing view's surface callbacks from reaching this
        // player after it is removed.
        if (textureView != null) {
            textureView.setSurfaceTextureListener(null);
        }
        // removeAllViews clears every child of the container, not just the TextureView.
        if (textureContainer.getChildCount() > 0) {
            textureContainer.removeAllViews();
        }
    }

    public VideoTextureView getTextureView() { return textureView; }

    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {}
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {}

    // The new Surface is given to the engine before the old one is released, so the engine is
    // never left pointing at a released Surface.
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        mSurfaceTexture = surface;
        Surface oldSurface = mSurface;
        mSurface = new Surface(mSurfaceTexture);
        // 播放器必须设置对应的Surface,否则图像不能正常显示
        VideoPlayerEngine.getInstance().setDisplaySurface(mSurface);
        if (oldSurface != null) {
            oldSurface.release();
        }
    }

    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // The engine's display surface is cleared first so it stops drawing into the texture that
        // is released on the next line.
        VideoPlayerEngine.getInstance().setDisplaySurface(null);
        surface.release();
        return true;
    }

    // Order matters: resources are released (texture detached, state idle, audio focus dropped),
    // then the state becomes prepared, the player is registered for its screen mode, a new
    // TextureView is attached, and only then are the data source and prepare sent to the engine.
    public void prepareMediaPlayer() {
        AppLogger.info(TAG, "prepareMediaPlayer start [" + this + "] , screen state:" + screenMode);

        releaseResources();
        setStatePrepared();
        // The fullscreen instance registers itself as the fullscreen player; any other instance
        // registers as the normal player.
        if (screenMode == SCREEN_FULLSCREEN) {
            PlaybackController.setFullscreenPlayer(this);
        } else {
            PlaybackController.setNormalPlayer(this);
        }

        // 1.创建一个TextureView对象并且与播放器进行关联
        attachTextureView();
        // 2.赋予播放器url
        VideoPlayerEngine.getInstance().setDataSource(videoUri);
        // 3.开始准备
        VideoPlayerEngine.getInstance().prepare(true);

        // Keeps the screen on while playing; releasePlayer and stopPlayback clear the same flag.
        findActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 防止在播放视频过程中锁屏
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // Asks for transient focus on the music stream with audioFocusListener, which
        // releasePlayer later abandons.
        am.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        AppLogger.info(TAG, "prepareMediaPlayer  end [" + this + "]");
    }

    // Full loss releases the engine entirely, while transient loss pauses whichever player
    // PlaybackController reports as current, which may not be this instance; ducking is ignored.
    public AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS:
                    VideoPlayerEngine.getInstance().release();
                    break;
                // 你暂时失去了音频焦点，但很快就会重新获得。
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    if (PlaybackController.getCurrentPlayer() != null) {
                        PlaybackController.getCurrentPlayer().pausePlayback();
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    break;
                default:
                    break;
            }
        }
    };

    public void pausePlayback() {
        // The state and event 103 change only when the engine reports the pause succeeded;
        // resumePlayback follows the same rule with start and event 104.
        if (VideoPlayerEngine.getInstance().pause()) {
            setStatePaused();
            postEvent(103);
        }
    }

    public void resumePlayback() {
        if (VideoPlayerEngine.getInstance().start()) {
            setStatePlaying();
            postEvent(104);
        }
    }

    // Uses isPlaying, so an instance that is not the current player always tries to resume.
    public void togglePlayback() {
        if (isPlaying()) {
            pausePlayback();
        } else {
            resumePlayback();
        }
    }

    public int getCurrentState() {
        return currentState;
    }

    /**
     * 通过和currentState的比较来判断当前状态
     */
    public boolean isState(int state) {
        return currentState == state;
    }

    /**
     * 通过和currentState的比较来判断当前状态
     */
    public boolean isAnyState(int... states) {
        // A null or empty argument list matches nothing and returns false.
        if (states != null && states.length > 0) {
            for (int i = 0; i < states.length; i++) {
                if (currentState == states[i]) {
                    return true;
                }
            }
        }
        return false;
    }

    // True only while the engine plays and this instance is the current player, so a second
    // instance for the same video reports false.
    public boolean isPlaying() {
        return VideoPlayerEngine.getInstance().isPlaying() && isCurrentPlayer();
    }

    public void seekTo(long pos) {
        AppLogger.info("seekTo " + pos);
        VideoPlayerEngine.getInstance().seekTo(pos);
    }

    public long getCurrentPosition() {
        return VideoPlayerEngine.getInstance().getPosition();
    }

    public long getTotalDuration() {
        return VideoPlayerEngine.getInstance().getTotalDuration();
    }

    // Returning true from the down event keeps this view receiving the rest of the gesture through
    // onTouchEvent.
    public boolean onDownEvent() {
        return true;
    }

    public void onShowPressEvent() {}

    public boolean onSingleTapEvent() {
        return false;
    }

    public void onLongPressEvent() {}
    public void onGestureHook() {}
    public void onGestureHookAlt() {}

    public void onActionUp(MotionEvent event) {}

    public void onResourcesReleased() {} // 等待被子类重写
    public void onCompletionHook() {} // 等待被子类重写

    // Gesture hooks for subclasses; the scroll and fling defaults claim the event by returning
    // true.
    public boolean onScrollEvent(MotionEvent firstEvent, MotionEvent currentEvent, float distanceX, float distanceY) {
        return true;
    }

    public boolean onFlingEvent(MotionEvent firstEvent, MotionEvent currentEvent, float velocityX, float velocityY) {
        return true;
    }

    public void onSeekHook(int progress) {}

    /**
     * 选择新的播放器之前的初始化
     */
    public void resetPlayer() {
        // Leaves the engine untouched; only this view's texture and state are reset.
        detachTextureView();
        setStateIdle();
    }

    /**
     * 释放播放器资源
     */
    public void releasePlayer() {
        resetPlayer();
        // Undoes what prepareMediaPlayer set up: keep-screen-on and the audio focus request.
        findActivity(getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        am.abandonAudioFocus(audioFocusListener);
    }

    /**
     * 开始按钮事件
     */
    public void handleStartAction() {
        // Idle, error or completed start a new prepare, playing pauses, paused resumes;
        // STATE_PREPARED does nothing, so taps during preparation are ignored.
        if (isAnyState(STATE_IDLE, STATE_ERROR, STATE_COMPLETED)) {
            prepareMediaPlayer();
        } else if (isState(STATE_PLAYING)) {
            pausePlayback();
        } else if (isState(STATE_PAUSED)) {
            resumePlayback();
        }
    }

    // Every player is released through PlaybackController before this one prepares again.
    public void restartPlayback() {
        PlaybackController.releaseAll();
        prepareMediaPlayer();
    }

    /**
     * 通过改变AspectRatio,可以灵活调整窗口化播放效果
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Fullscreen uses the normal FrameLayout measuring; the aspect ratio applies only in
        // windowed mode.
        if (screenMode == SCREEN_FULLSCREEN) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        if (aspectRatio != AspectRatio.NORMAL) {
            int finalWidth = MeasureSpec.getSize(widthMeasureSpec);
            // Height is derived from width: for a 1080 px width and a ratio of 1.5, height is 720
            // px; every visible child is then measured at exactly that size.
            int finalHeight = (int) (finalWidth / aspectRatio.getRatio());

            setMeasuredDimension(finalWidth, finalHeight);
            measureChildrenExactly(MeasureSpec.makeMeasureSpec(finalWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(finalHeight, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private void measureChildrenExactly(int widthSpec, int heightSpec) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);

            // Gone children are skipped and keep their previous measurements.
            if (child.getVisibility() != GONE) {
                child.measure(widthSpec, heightSpec);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The up hook runs before the detector sees the event, and the detector's result becomes
        // this view's touch result.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            onActionUp(event);
        }
        return mGestureDetector.onTouchEvent(event);
    }

    // Passes the decoded video size to the TextureView; textureView must already be attached.
    public void onVideoSizeChanged(int width, int height) {
        textureView.setVideoSize(width, height);
    }

    public void onError(int what, int extra) {
        setStateError();
    }


    public void onInfo(int what, int extra) {
        // Rendering start is when the state becomes playing.
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            setStatePlaying();
        } else if (what == 10001) {
            // 视频旋转角度变化
            if (textureView != null) {
                textureView.setRotation(extra);
            }
        } else if (what == 858) {
            // If the state says playing but the engine is not playing, a pause then start is sent
            // to the engine; scheduleSeekRefresh performs the same check after a delay.
            if (!isPlaying() && isState(STATE_PLAYING)) {
                VideoPlayerEngine.getInstance().pause();
                VideoPlayerEngine.getInstance().start();
            }
        }
    }

    // Marks completion (posting event 107) and clears keep-screen-on, but does not release the
    // engine or the texture.
    public void stopPlayback() {
        setStateCompleted();

        ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 释放播放连接
     */
    public void releaseResources() {
        // The subclass hook runs before the texture, state and audio focus are released.
        onResourcesReleased();
        releasePlayer();
    }

    public void setCurrentState(int state) {
        // Used to carry a state over to another instance; side effects come along, as error
        // releases the engine and playing and completed post events.
        switch (state) {
            case STATE_PREPARED:
                setStatePrepared();
                break;
            case STATE_PLAYING:
                setStatePlaying();
                break;
            case STATE_PAUSED:
                setStatePaused();
                break;
            case STATE_COMPLETED:
                setStateCompleted();
                break;
            case STATE_ERROR:
                setStateError();
                break;
            // Idle and any unknown value both end in the idle state.
            case STATE_IDLE:
            default:
                setStateIdle();
        }
    }

    public void setStatePlaying() {
        currentState = STATE_PLAYING;
        postEvent(105);
    }

    public void setStatePrepared() {
        currentState = STATE_PREPARED;
    }

    public void setStatePaused() {
        currentState = STATE_PAUSED;
    }

    public void setStateIdle() {
        currentState = STATE_IDLE;

    }

    // Entering the error state also releases the engine, so a later start goes through
    // prepareMediaPlayer again.
    public void setStateError() {
        currentState = STATE_ERROR;

        VideoPlayerEngine.getInstance().release();
    }

    public void setStateCompleted() {
        currentState = STATE_COMPLETED;
        postEvent(107);
    }

    public void setScreenFullscreen() {
        screenMode = SCREEN_FULLSCREEN;

    }

    public void setScreenNormal() {
        screenMode = SCREEN_NORMAL;
    }

    // Posts the raw integer to the RxBus singleton; subscribers tell events apart only by that
    // number.
    public void postEvent(int videoEvent) {
        RxBus.getInstance().post(videoEvent);
    }

    public boolean isCurrentPlayer() {
        return PlaybackController.getCurrentPlayer() == this;
    }

    public void toggleFullscreen() {
        if (isFullscreen()) {
            exitFullscreen();
        } else {
            enterFullscreen();
        }
    }

    // Switching builds a new player of the same subclass, gives it this video and state, and
    // places it over the activity content view.
    public void enterFullscreen() {
        // The state is copied before resetPlayer below sets this instance to idle, so the new
        // player inherits the real state.
        int currentState = this.currentState;
        try {
            // The activity must be an AppCompatActivity reachable from the context, or the next
            // lines throw and the catch block runs.
            hideSystemUi();

            AppCompatActivity appCompatActivity = findAppCompatActivity(getContext());
            appCompatActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

            ViewGroup parent = (ViewGroup) findActivity(getContext()).findViewById(android.R.id.content);
            getCurrentPosition();
            // Any earlier fullscreen view is removed before a new one is added, so at most one
            // view with FULLSCREEN_PLAYER_ID stays in the content view.
            removeFullscreenView(parent);
            // Removes this instance's TextureView, so only the fullscreen instance renders while
            // it is shown.
            resetPlayer();

            // Needs a public constructor taking only a Context on the concrete subclass; without
            // one the reflection throws and the fallback path runs.
            BKVideoPlayer player = getClass().getConstructor(Context.class).newInstance(new Object[]{getContext()});
            PlaybackController.setFullscreenPlayer(player);

            player.setId(FULLSCREEN_PLAYER_ID);

            parent.addView(player, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            player.setVideoUri(videoUri);

            player.attachTextureView();

            // The state is applied before setScreenFullscreen, so a prepare triggered from here
            // would still see the normal screen mode.
            player.setCurrentState(currentState);

            player.setScreenFullscreen();

            player.postEvent(108);

            // Stamping the switch time starts the 400 ms window in which exitFullscreen refuses to
            // run.
            lastSwitchTime = System.currentTimeMillis();
        } catch (Exception e) {
            AppLogger.info(TAG, "enterFullscreen failed [" + this + "] " + e);
            // On failure it tries to leave fullscreen; if that is refused (no fullscreen player,
            // or inside the switch window) it restores the windowed view directly.
            if (!exitFullscreen()) {
                restoreNormalScreen(currentState);
            }
        }
    }

    // Returns to portrait, restores the system UI, and reattaches a texture with the saved state
    // only when the container is empty.
    private void restoreNormalScreen(int state) {
        AppCompatActivity appCompatActivity = findAppCompatActivity(getContext());
        if (appCompatActivity != null) {
            appCompatActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (getContext() instanceof FragmentActivity || appCompatActivity != null) {
            showSystemUi();
        }
        if (textureContainer.getChildCount() == 0) {
            attachTextureView();
            setCurrentState(state);
        }
    }

    /**
     * 返回键点击按钮
     */
    public boolean onBackPressed() {
        // Returns true when fullscreen was left, so the caller can consume the back press; false
        // lets it go through as usual.
        if (exitFullscreen()) {
            return true;
        }
        return false;
    }

    public boolean exitFullscreen() {
        // Debounce: with a switch at 1000 ms, a call at 1300 ms gives 300 < 400 and returns false
        // without changing anything.
        if (System.currentTimeMillis() - lastSwitchTime < SWITCH_INTERVAL_MS) {
            return false;
        }

        // Works on the registered fullscreen player rather than this, so it can be called from
        // either instance.
        BKVideoPlayer currentPlayer = PlaybackController.getFullscreenPlayer();
        if (currentPlayer == null) {
            return false;
        }

        lastSwitchTime = System.currentTimeMillis();
        // The fullscreen player's state is saved before resetPlayer sets it to idle, and is then
        // handed to the normal player.
        int currentState = currentPlayer.currentState;

        AppCompatActivity appCompatActivity = findAppCompatActivity(getContext());
        appCompatActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        showSystemUi();
        // Event 109 is posted before the fullscreen player is reset and removed from the content
        // view.
        currentPlayer.postEvent(109);

        currentPlayer.resetPlayer();
        removeFullscreenView((ViewGroup) findActivity(getContext()).findViewById(android.R.id.content));
        PlaybackController.setFullscreenPlayer(null);
        // The normal player gets a new TextureView, the saved state and the windowed mode; if none
        // is registered, only the fullscreen view is removed.
        currentPlayer = PlaybackController.getNormalPlayer();
        if (currentPlayer != null) {
            currentPlayer.attachTextureView();
            currentPlayer.setCurrentState(currentState);
            currentPlayer.setScreenNormal();
        }
        return true;
    }

    private void removeFullscreenView(ViewGroup parent) {
        // Looks up by id anywhere below the content view and removes it only if it is a direct
        // child of the parent.
        View old = parent.findViewById(FULLSCREEN_PLAYER_ID);
        if (old != null) {
            parent.removeView(old);
        }
    }

    public boolean isFullscreen() {
        // Requires both the fullscreen mode flag and the controller's registration, so a stale
        // flag alone does not count.
        return screenMode == SCREEN_FULLSCREEN && PlaybackController.getFullscreenPlayer() == this;
    }

    public void hideSystemUi() {
        if (hideActionBar) {
            // The action bar is hidden without animation, and only when the activity is an
            // AppCompatActivity that has one.
            AppCompatActivity activity = findAppCompatActivity(getContext());
            if (activity != null) {
                ActionBar actionBar = activity.getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setShowHideAnimationEnabled(false);
                    actionBar.hide();
                }
            }
        }

        if (hideStatusBar) {
            // Prefers the context itself when it is a FragmentActivity; otherwise it unwraps to an
            // AppCompatActivity to set the fullscreen window flag.
            if (getContext() instanceof FragmentActivity) {
                ((FragmentActivity) getContext()).getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                findAppCompatActivity(getContext()).getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }

    public void showSystemUi() {
        if (hideActionBar) {
            AppCompatActivity activity = findAppCompatActivity(getContext());
            if (activity != null) {
                ActionBar actionBar = activity.getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setShowHideAnimationEnabled(false);
                    actionBar.show();
                }
            }
        }
        if (hideStatusBar) {
            if (getContext() instanceof FragmentActivity) {
                ((FragmentActivity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                findAppCompatActivity(getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }

    // 向上寻找Activity
    public AppCompatActivity findAppCompatActivity(Context context) {
        // Unwraps only androidx ContextThemeWrapper layers; any other wrapper yields null.
        if (context == null) return null;

        if (context instanceof AppCompatActivity) {
            return (AppCompatActivity) context;
        } else if (context instanceof ContextThemeWrapper) {
            // Recurses through base contexts until an AppCompatActivity or a non-wrapper is
            // reached.
            return findAppCompatActivity(((ContextThemeWrapper) context).getBaseContext());
        }
        return null;
    }

    // 向上寻找Activity
    public static Activity findActivity(Context context) {
        // Unlike findAppCompatActivity, this unwraps any ContextWrapper, so it also gets through
        // platform theme wrappers.
        if (context == null) return null;

        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            // Recurses through base contexts until an Activity or a non-wrapper is reached.
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }


    /**
     * 800毫秒后，若状态为播放中但实际未在播放，则暂停后重新开始播放。
     */
    public void scheduleSeekRefresh() {
        // Runs on API levels below 21 and from 23 up; on API 21 and 22 no delayed check is
        // scheduled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            DelayTimer.delay(800L, new Consumer<Long>() {
                @Override
                public void accept(Long aLong) {
                    // Checked when the timer fires, so it uses the state at that time rather than
                    // at scheduling.
                    if (!isPlaying() && isState(BKVideoPlayer.STATE_PLAYING)) {
                        VideoPlayerEngine.getInstance().pause();
                        VideoPlayerEngine.getInstance().start();
                    }
                }
            });
        }
    }

    // Forwards each detector callback to the matching overridable hook, so subclasses handle
    // gestures without their own listener.
    private class GestureHandler implements GestureDetector.OnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return onDownEvent();
        }

        @Override
        public void onShowPress(MotionEvent e) {
            onShowPressEvent();
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return onSingleTapEvent();
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return onScrollEvent(e1, e2, distanceX, distanceY);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            onLongPressEvent();
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return onFlingEvent(e1, e2, velocityX, velocityY);
        }
    }
}
