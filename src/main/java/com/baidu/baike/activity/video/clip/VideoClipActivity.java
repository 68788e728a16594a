/*
 * Lets the user trim a local video to a 30–180 second range and passes the result to the submit
 * screen. onCreate validates the path and length, wires the player to the TextureView, starts
 * loading the FFmpeg binary, and lays out a strip of six square thumbnails under a range slider.
 * Frame extraction runs on an io thread and is given ClipHandler, which appends posted items to
 * the strip's adapter. Play and pause keep the player, the play icon and a linear rollback-bar
 * sweep across the selected range in step. On confirm, an unchanged full-length compatible video
 * is submitted as is; otherwise an FFmpeg command trims and crops it, with progress shown in a
 * loading dialog, and success opens the submit page.
 */
package com.baidu.baike.activity.video.clip;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import com.baidu.baike.R;
import com.baidu.kc.videoclip.widget.CircleProgressBar;
import com.baidu.ugc.ui.widget.clip.RangeSlider;
import com.baidu.baike.activity.video.clip.widget.VideoFrameProvider;
import com.baidu.kc.videoclip.widget.VideoRollbackBar;
import com.baidu.baike.activity.video.submit.VideoSubmitActivity;
import com.baidu.kc.framework.base.BaseTitleActivity;
import com.baidu.baike.common.util.FileUtil;
import com.baidu.baike.common.adapter.provider.ProviderAdapter;
import app.log.AppLogger;
import app.toast2.ToastUtil;
import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;
import com.baidu.baike.common.widget.dialog.ConfirmDialog;
import com.baidu.baike.common.widget.recycleview.BKRecyclerView;
import com.baidu.baike.video.VideoUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.UUID;

/**
 * 视频剪切
 */
public class VideoClipActivity extends BaseTitleActivity implements PlayerCallback {
    /**
     * Intent extra and saved-state key under which the path of the video to clip is stored.
     */
    public static final String EXTRA_VIDEO_PATH = "video_path";
    private static final int FRAME_COUNT = 6; // 抽帧数
    /**
     * Width-to-height ratio used both to size the preview (height = screen width / ratio) and to
     * crop the output in confirmClip.
     */
    private static final float ASPECT_RATIO = 16.0f / 9;
    private static final String PREFS_NAME = "video_config";
    private static final String KEY_SHOW_SHADER = "isShowShader";
    private static final int MS_PER_SECOND = 1000;
    /**
     * Slider scale: indices run from 0 to 100, so an untouched right index equals this value, and
     * stepMs is one hundredth of the duration.
     */
    private static final int MAX_PROGRESS = 100;
    private static final int MAX_RETRIES = 3;
    /**
     * Bounds are in whole seconds. Both onCreate and confirmClip truncate milliseconds before
     * comparing, so 30,999 ms counts as 30 s and passes the lower bound.
     */
    private static final int MIN_DURATION_SEC = 30;
    private static final int MAX_DURATION_SEC = 180;
    public static final int MODE_DEFAULT = 0;
    /**
     * The view fields below are filled by the view binder's bind and set back to null by its
     * unbind.
     */
    @Bind(R.id.clip_player)
    TextureView mTextureView;
    @Bind(R.id.clip_play_iv)
    ImageView mPlayerIV;
    @Bind(R.id.clip_video_len)
    TextView mVideoLenTV;
    @Bind(R.id.clip_range_rv)
    BKRecyclerView mVideoFrameList;
    @Bind(R.id.clip_range_slider)
    RangeSlider mSlider;
    @Bind(R.id.clip_video_shader_vs)
    ViewStub mShaderVS;
    @Bind(R.id.clip_video_rollback_bar)
    VideoRollbackBar mVideoRollbackBar;
    float downX;
    float downY;
    float moveX;
    float moveY;
    boolean rangeChanged = false;
    int rightIndex = MAX_PROGRESS;
    private FFmpeg ffmpeg;
    private int frameWidth;
    private int frameHeight;
    /**
     * Receives frame items posted during extraction and adds them to the adapter; onDestroy drops
     * its pending what-0 messages.
     */
    private ClipHandler handler;
    private long stepMs;
    ValueAnimator rollbackAnimator;
    RelativeLayout.LayoutParams rollbackLayoutParams;
    /**
     * Pixel inset (11dp) of the frame strip on each side; it also offsets the start of the
     * rollback sweep from the left thumb.
     */
    private int sideMargin;
    /**
     * Preview pixels per millisecond of video, computed once in setupFrameList.
     */
    private float pixelsPerMs;
    /**
     * Selected clip bounds in milliseconds. They start as 0 and the full duration, and they set
     * the rollback animation length, the clip command and the base for progress.
     */
    long clipStartMs;
    long clipEndMs;
    int durationMs;
    private String videoPath;
    /**
     * Path handed to the submit page: either videoPath itself or a new file in the clip directory.
     */
    private String outputPath;
    VideoClipPlayer player;
    private VideoInfo videoInfo;
    private ProviderAdapter frameAdapter;
    private Subscription frameSubscription;
    /**
     * Wall-clock time at which the FFmpeg clip run started, set in FfmpegClipListener.onStart.
     */
    private long clipStartTime;

    /**
     * 启动视频剪切页面.
     *
     * @param context   上下文.
     * @param videoPath 视频路径
     */
    public static void start(Context context, String videoPath) {
        // Fails fast on a null context. NEW_TASK is added because Android rejects starting an
        // activity from a non-Activity context without that flag.
        if (context == null) {
            throw new NullPointerException("context==null");
        }
        Intent intent = new Intent(context, VideoClipActivity.class);
        intent.putExtra(EXTRA_VIDEO_PATH, videoPath);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 判断视频是否合法
     *
     * @return true--合法  否则--非法
     */
    private boolean isVideoValid() {
        // 校验intent数据
        boolean valid = false;
        // Reads the path from the launch intent. The path is accepted only if it names an
        // existing, non-empty regular file and contains a dot, which confirmClip uses to take the
        // extension.
        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_VIDEO_PATH)) {
            videoPath = intent.getStringExtra(EXTRA_VIDEO_PATH);
        }
        if (!TextUtils.isEmpty(videoPath)) {
            File file = new File(videoPath);
            if (file.exists() && file.isFile() && file.length() > 0 && videoPath.contains(".")) {
                valid = true;
            }
        }
        return valid;
    }

    /**
     * loadBinary reports a load failure later to FfmpegLoadListener, while an unsupported device
     * throws right away. Both paths end in the same non-cancelable error dialog.
     */
    private void loadFfmpeg() {
        try {
            ffmpeg.loadBinary(new FfmpegLoadListener(this));
        } catch (FFmpegNotSupportedException e) {
            showFfmpegError();
        }
    }

    /**
     * Kills only while a command is running, so it does nothing before loading, after a run ends,
     * or once onDestroy has cleared ffmpeg.
     */
    private void killFfmpeg() {
        if (null != ffmpeg && ffmpeg.isFFmpegCommandRunning()) {
            ffmpeg.killRunningProcesses();
        }
    }

    @Override
    public void onLoadingCancelled(DialogInterface dialog) {
        // 取消时杀掉ffmpeg
        killFfmpeg();
    }

    @Override
    public void onLoadingDismissed(DialogInterface dialog) {
        // 消失时杀掉ffmpeg
        killFfmpeg();
    }

    /**
     * Splits the command on single spaces and puts the decoded path into slot 6 after the split,
     * so spaces in the path cannot break it into extra arguments. If another FFmpeg command is
     * still running, the request is only logged and no dialog appears.
     */
    private void runClipCommand(String videoPathBase64, String cmd) {
        try {
            String[] arrayCmd = cmd.split(" ");
            byte[] videoPathByte = Base64.decode(videoPathBase64.getBytes(), Base64.DEFAULT);
            String videoPath = new String(videoPathByte);
            // 指令的第7个参数替换为解码后的视频路径
            arrayCmd[6] = videoPath;
            ffmpeg.execute(arrayCmd, new FfmpegClipListener(this, cmd));
        } catch (FFmpegCommandAlreadyRunningException e) {
            AppLogger.exception(VideoClipActivity.class, e.getMessage(), e);
        }
    }

    private void openSubmitPage() {
        startActivity(VideoSubmitActivity.createIntent(this, outputPath));
    }

    /**
     * Shows the play icon, pauses the given player if it is still playing, and hides and discards
     * the rollback animator, so the next play starts a fresh sweep from the left thumb.
     */
    @Override
    public void onPlayerStop(MediaPlayer mp) {
        if (null != mPlayerIV) {
            mPlayerIV.setVisibility(View.VISIBLE);
        }
        if (null != mp && mp.isPlaying()) {
            mp.pause();
        }
        resetRollbackBar();
    }

    /**
     * Prepared and completion events both go through togglePlayback, which flips the player state
     * and updates the icon and rollback bar to match.
     */
    @Override
    public void onPlayerPrepared(MediaPlayer mp) {
        togglePlayback();
    }

    @Override
    public void onPlayerCompletion(MediaPlayer mp) {
        togglePlayback();
    }

    @Override
    public void onPlayerError(MediaPlayer mp) {
        onPlaybackReset();
    }

    private void onPlaybackReset() {
    }

    /**
     * 加载视频帧
     */
    public void loadFrames() {
        // 防止上次加载未结束
        cancelFrameLoad();
        // 异步加载帧数据
        frameSubscription = Observable.just(videoPath)
                .map(new FrameLoader(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FrameListSubscriber());
    }

    /**
     * Single-button dialog that back and outside touches cannot close; its click listener decides
     * what follows the confirmation.
     */
    private void showFfmpegError() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitle(R.string.video_clip_ffmpeg_error_title);
        dialog.setContent(getString(R.string.video_clip_ffmpeg_error_msg));
        dialog.setButtons(getString(R.string.ok), "");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnButtonClickListener(new FfmpegErrorClickListener(this));
        dialog.show();
    }

    @Override
    public void onSaveInstanceState(Bundle outSavedInstanceState) {
        super.onSaveInstanceState(outSavedInstanceState);
        // The path is saved so that a recreated activity reads it back in onCreate.
        outSavedInstanceState.putString(EXTRA_VIDEO_PATH, videoPath);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Hides the bar, stops any running animator and drops the reference, so callers start a new
     * animator rather than resuming an old one.
     */
    private void resetRollbackBar() {
        if (mVideoRollbackBar.getVisibility() == View.VISIBLE) {
            mVideoRollbackBar.setVisibility(View.INVISIBLE);
        }
        mVideoRollbackBar.clearAnimation();
        if (null != rollbackAnimator && rollbackAnimator.isRunning()) {
            rollbackAnimator.cancel();
        }
        rollbackAnimator = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_clip);
        // Keeps the screen awake while this window is shown, including during playback and
        // clipping.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (savedInstanceState != null) {
            videoPath = savedInstanceState.getString(EXTRA_VIDEO_PATH);
        }
        // When a path was restored, the intent check is skipped. Otherwise isVideoValid both reads
        // and checks the path, and an invalid one closes the screen with a toast.
        if (videoPath == null && !isVideoValid()) {
            ToastUtil.show(this, getString(R.string.video_invalid));
            finish();
        } else {
            videoInfo = new VideoInfo(videoPath);
            // The duration string from VideoInfo is parsed as integer milliseconds; a non-numeric
            // value throws NumberFormatException here.
            durationMs = Integer.parseInt(videoInfo.getDuration());
            stepMs = durationMs / MAX_PROGRESS;
            // 视频长度判断，不足30s则不能进行剪切
            long durationSec = durationMs / MS_PER_SECOND;
            if (durationSec < MIN_DURATION_SEC) {
                ToastUtil.show(this, getString(R.string.video_too_short, durationSec));
                finish();
                return;
            }
            // 根据配置显示操作提示蒙层
            SharedPreferences pres = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            // The hint overlay shows by default while the stored flag is true or absent. Its touch
            // listener is handed the same preferences.
            if (pres.getBoolean(KEY_SHOW_SHADER, true)) {
                View shader = mShaderVS.inflate();
                shader.setOnTouchListener(new ShaderTouchListener(this, pres));
            }
            handler = new ClipHandler(this);
            // The FFmpeg instance is obtained with the application context rather than the
            // activity.
            ffmpeg = FFmpeg.getInstance(getApplicationContext());
            loadFfmpeg();
            int videoRotation = videoInfo.getRotation();
            // The player is both the TextureView's surface listener and this activity's
            // PlayerCallback, so prepare, stop, completion and error events come back here.
            player = new VideoClipPlayer(this, videoPath, this, videoRotation);
            player.setDuration(durationMs);
            // 默认剪切范围为0到durationMs
            clipStartMs = 0;
            clipEndMs = durationMs;
            mTextureView.setSurfaceTextureListener(player);
            player.setVolume(0.5f, 0.5f);
            mTextureView.setOnTouchListener(new PictureTouchListener(this));
            mTextureView.addOnLayoutChangeListener(new TextureLayoutChangeListener(this));
            mSlider.setRangeChangeListener(new SliderRangeChangeListener(this));
            // The rollback bar's layout params are read once here and kept in a field.
            rollbackLayoutParams = (RelativeLayout.LayoutParams) mVideoRollbackBar.getLayoutParams();
            setTitleBarBackgroundRes(R.color.clip_bg);
            setTitleRes(R.string.video_clip);
            setTitleColor(R.color.white);
            mVideoLenTV.setText(VideoInfo.formatDuration(clipEndMs - clipStartMs));
            // Must run after durationMs and clipStartMs are set, because setupFrameList derives
            // pixelsPerMs from them and starts frame loading.
            setupFrameList();
        }
    }

    @Override
    public void onStop() {
        // Hides and discards the rollback animation when the screen leaves view; the player itself
        // is not paused here.
        super.onStop();
        resetRollbackBar();
    }

    @TargetApi(19)
    final void syncPlaybackState() {
        if (player.isPlaying()) {
            // 当前正在播放
            player.toggle();
            if (mPlayerIV.getVisibility() == View.GONE) {
                mPlayerIV.setVisibility(View.VISIBLE);
            }
            if (rollbackAnimator != null) {
                try {
                    rollbackAnimator.pause();
                } catch (NoSuchMethodError e) {
                    // ignore
                }
            }
        } else {
            // 当前正在暂停
            player.start();
            if (mPlayerIV.getVisibility() == View.VISIBLE) {
                mPlayerIV.setVisibility(View.GONE);
            }
            if (rollbackAnimator == null) {
                startRollbackAnimation();
            } else {
                if (mVideoRollbackBar.getVisibility() == View.INVISIBLE) {
                    mVideoRollbackBar.setVisibility(View.VISIBLE);
                }
                try {
                    rollbackAnimator.resume();
                } catch (NoSuchMethodError e) {
                    // ignore
                }
            }
        }
    }

    private void setupFrameList() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // The preview fills the screen width at 16:9. For a 1080 px screen the height is
        // (int)(1080 / 1.777…) = 607 px.
        final int screenWidthPx = getResources().getDisplayMetrics().widthPixels;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTextureView.getLayoutParams();
        layoutParams.width = screenWidthPx;
        layoutParams.height = (int) (screenWidthPx / ASPECT_RATIO);
        mTextureView.setLayoutParams(layoutParams);
        // 侧边
        sideMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                11, getResources().getDisplayMetrics());
        // 每一ms对应的pixel长度
        pixelsPerMs = (screenWidthPx * 1.0f) / (durationMs - clipStartMs);
        // Six square thumbnails fill the width inside the side margins. At 3x density the 11dp
        // margin is 33 px, so each frame is (1080 − 66) / 6 = 169 px, and this size also sets the
        // strip and slider heights.
        final int frameSize = (screenWidthPx - 2 * sideMargin) / FRAME_COUNT;
        frameWidth = frameSize;
        frameHeight = frameWidth;
        // 初始化控件大小
        ViewGroup.LayoutParams frameListLP = mVideoFrameList.getLayoutParams();
        frameListLP.height = frameHeight;
        mVideoFrameList.setLayoutParams(frameListLP);
        ViewGroup.LayoutParams sliderLP = mSlider.getLayoutParams();
        sliderLP.height = frameHeight;
        mSlider.setLayoutParams(sliderLP);
        ViewGroup.LayoutParams rollbarLP = mVideoRollbackBar.getLayoutParams();
        // The rollback bar is 2dp taller than the frames; adding 0.5f before truncation rounds to
        // the nearest pixel.
        rollbarLP.height = (int) (frameHeight + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                2, getResources().getDisplayMetrics()) + 0.5f);
        mVideoRollbackBar.setLayoutParams(rollbarLP);

        VideoFrameProvider frameProvider = new VideoFrameProvider(frameWidth, frameHeight);
        frameAdapter = new ProviderAdapter<>();
        frameAdapter.register(frameProvider);

        mVideoFrameList.setHasMore(false);
        mVideoFrameList.setPullRefreshEnabled(false);
        mVideoFrameList.setLoadingMoreEnabled(false);
        mVideoFrameList.setLayoutManager(layoutManager);
        mVideoFrameList.setAdapter(frameAdapter);

        // Frame loading starts only after frameWidth and frameHeight are set, because FrameLoader
        // reads them for extraction.
        loadFrames();
    }

    /**
     * 切换视频播放状态.
     */
    @TargetApi(19)
    private void togglePlayback() {
        // Flips the player, then reads isPlaying to set the icon and to start a new sweep, resume
        // a paused one, or pause the current one.
        player.toggle();
        mPlayerIV.setVisibility(player.isPlaying() ? View.GONE : View.VISIBLE);
        if (player.isPlaying()) {
            if (rollbackAnimator == null) {
                startRollbackAnimation();
            } else {
                if (mVideoRollbackBar.getVisibility() == View.INVISIBLE) {
                    mVideoRollbackBar.setVisibility(View.VISIBLE);
                }
                rollbackAnimator.resume();
            }
        } else {
            if (rollbackAnimator != null) {
                rollbackAnimator.pause();
            }
        }
    }

    /**
     * 暂停视频播放。
     */
    @TargetApi(19)
    private void pausePlayback() {
        // Always leaves playback paused with the icon visible; confirmClip calls it before
        // validating and clipping.
        player.pause();
        mPlayerIV.setVisibility(View.VISIBLE);
        if (rollbackAnimator != null) {
            try {
                rollbackAnimator.pause();
            } catch (NoSuchMethodError e) {
                // ignore
            }
        }
    }

    @OnClick({R.id.clip_play_iv, R.id.clip_confirm_btn})
    public void action(View v) {
        // Dispatches both ids that the view binder routes to action.
        switch (v.getId()) {
            case R.id.clip_play_iv:
                togglePlayback();
                break;
            case R.id.clip_confirm_btn:
                confirmClip();
                break;
            default:
                break;
        }
    }

    private void confirmClip() {
        // 暂停视频播放
        pausePlayback();
        // Clip length is checked in whole seconds: 180,999 ms truncates to 180 and is accepted,
        // while 181,000 ms is rejected.
        long currClipDuration = clipEndMs - clipStartMs;
        long currClipDurationSec = currClipDuration / MS_PER_SECOND;
        if (currClipDurationSec < MIN_DURATION_SEC || currClipDurationSec > MAX_DURATION_SEC) {
            // 片段时长需在30秒到180秒之间
            ToastUtil.show(this, getString(R.string.video_clip_no_rule));
            return;
        }
        // 空白音频文件不存在时从raw资源拷贝
        File anDirFile = new File(VideoInfo.BLANK_MUSIC_PATH);
        if (anDirFile == null || !anDirFile.exists()) {
            FileUtil.copyToFile(getResources().openRawResource(R.raw.blank_music), anDirFile);
        }
        int videoWidth = player.getVideoWidth();
        int videoHeight = player.getVideoHeight();
        // Crops the output to 16:9 along one axis. A 1920-wide video reported as wider gets height
        // 1080; a 1080-high one reported as taller gets width 1920.
        if (player.isWiderThanRatio()) {
            videoHeight = (int) (videoWidth / ASPECT_RATIO);
        } else if (player.isTallerThanRatio()) {
            videoWidth = (int) (videoHeight * ASPECT_RATIO);
        }
        // 判断是否有改动
        float oriVolume = player.getOriginalVolume();
        float curVolume = player.getCurrentVolume();
        // Each volume counts as unchanged when it is exactly 1, or when adding 0.01 truncates to
        // 1, which covers 0.99 up to just under 2; for example 0.995 + 0.01 = 1.005 truncates to
        // 1. Together with the full 0–100 slider range and a compatible format, this submits the
        // original file without running FFmpeg.
        if ((oriVolume == 1f || (int) (oriVolume + 0.01f) == 1)
                && (curVolume == 1f || (int) (curVolume + 0.01f) == 1)
                && mSlider.getLeftIndex() == 0
                && mSlider.getRightIndex() == 100
                && videoInfo.isCompatibleFormat()) {
            // 未修改默认值,返回原文件
            outputPath = videoPath;
            openSubmitPage();
            return;
        }
        int degree = player.getRotationDegree();
        int reverse = player.getReverse();
        // The output name is a random UUID followed by the source extension taken from the last
        // dot, so a source ending in .mp4 yields a UUID-named .mp4 in the clip directory.
        outputPath = new File(VideoUtils.getClipDir(),
                UUID.randomUUID().toString().concat(videoPath.substring(videoPath.lastIndexOf(".")))).getPath();
        // 依据当前机器配置启动线程
        int core = Runtime.getRuntime().availableProcessors();
        // videoPath以Base64编码后传入指令
        String base64VideoPath = Base64.encodeToString(videoPath.getBytes(), Base64.DEFAULT);
        String cmd = ClipCommandBuilder.build(base64VideoPath, clipStartMs, clipEndMs,
                videoWidth, videoHeight, degree, reverse, core, outputPath, videoInfo.isCompatibleFormat());
        // Clipping continues in FfmpegClipListener: onStart shows the progress dialog, and
        // onSuccess opens the submit page with outputPath.
        runClipCommand(base64VideoPath, cmd);
    }

    @Override
    public void onDestroy() {
        // Teardown first drops queued frame messages and the frame subscription, so no late frames
        // reach the adapter. It then releases the player and kills any FFmpeg run. Listeners are
        // removed from the animator before cancel, so the cancel callbacks do not reach this
        // activity.
        super.onDestroy();
        if (null != handler && handler.hasMessages(0)) {
            handler.removeMessages(0);
        }
        cancelFrameLoad();
        if (null != player) {
            player.release();
        }
        killFfmpeg();
        ffmpeg = null;
        // 取消正在播放的动画
        if (null != rollbackAnimator) {
            rollbackAnimator.removeAllUpdateListeners();
            rollbackAnimator.removeAllListeners();
            if (rollbackAnimator.isRunning()) {
                rollbackAnimator.cancel();
            }
            rollbackAnimator = null;
        }
    }

    /**
     * Unsubscribing stops delivery of a pending frame list; the reference is cleared only when an
     * active subscription was cancelled.
     */
    private void cancelFrameLoad() {
        if (null != frameSubscription && !frameSubscription.isUnsubscribed()) {
            frameSubscription.unsubscribe();
            frameSubscription = null;
        }
    }

    /**
     * Sweeps the bar linearly from the left thumb (offset by sideMargin) to the right thumb over
     * exactly the clip length in milliseconds. Listeners are removed from any previous animator
     * first, so the discarded one no longer drives the bar.
     */
    private void startRollbackAnimation() {
        if (null != rollbackAnimator) {
            rollbackAnimator.removeAllUpdateListeners();
            rollbackAnimator.removeAllListeners();
        }
        float from = mSlider.getLeftThumbX() + sideMargin;
        float to = mSlider.getRightThumbX();
        if (mVideoRollbackBar.getVisibility() == View.INVISIBLE) {
            mVideoRollbackBar.setVisibility(View.VISIBLE);
        }
        long duration = clipEndMs - clipStartMs;
        rollbackAnimator = ValueAnimator.ofFloat(from, to).setDuration(duration);
        rollbackAnimator.setInterpolator(new LinearInterpolator());
        rollbackAnimator.addUpdateListener(rollbackUpdateListener);
        rollbackAnimator.addListener(rollbackAnimatorListener);
        rollbackAnimator.start();
    }

    @Override
    public int getLoadingLayout() {
        return R.layout.dialog_video_clip;
    }

    // 回退线轨迹变化
    private final ValueAnimator.AnimatorUpdateListener rollbackUpdateListener = new RollbackUpdateListener(this);

    /**
     * Shared listener instances, so every new rollback animator is wired to the same two handlers.
     */
    private final Animator.AnimatorListener rollbackAnimatorListener = new RollbackAnimatorListener(this);

    /**
     * Main-thread handler that holds the activity weakly, so queued messages do not keep a
     * destroyed screen alive. Messages that arrive once the activity is gone or finishing are
     * dropped, and a what-0 message appends msg.obj to the frame adapter.
     */
    public static class ClipHandler extends Handler {

        private WeakReference<VideoClipActivity> activityRef;

        public ClipHandler(VideoClipActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            VideoClipActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            switch (msg.what) {
                case 0:
                    activity.frameAdapter.addItem(msg.obj);
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    }

    /**
     * The type Frame loader.
     */
    private static class FrameLoader implements Func1<Object, Object> {

        /**
         * Held weakly so the io-thread work does not keep the activity alive.
         */
        private WeakReference<VideoClipActivity> activityRef;

        /**
         * Instantiates a new Frame loader.
         *
         * @param activity the activity
         */
        public FrameLoader(VideoClipActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public Object call(Object pathObj) {
            // Runs on the io scheduler inside loadFrames; the path arrives as an Object through Rx
            // and is cast back.
            return loadFrameList((String) pathObj);
        }

        /**
         * Load frame list.
         *
         * @param path the path
         * @return the list
         */
        public List<String> loadFrameList(String path) {
            // Returns null when the activity is gone or finishing, and that null is passed on to
            // the subscriber's onNext.
            VideoClipActivity activity = activityRef.get();
            if (null == activity || activity.isFinishing()) {
                return null;
            }
            // Frames span the whole video, from 0 to the duration in whole seconds (95,400 ms
            // gives 95). FRAME_COUNT frames are requested at the strip's cell size, and
            // ClipHandler is passed along with them.
            int durationSec = (int) (activity.durationMs / MS_PER_SECOND);
            return activity.videoInfo.extractFrames(0, durationSec,
                    FRAME_COUNT, VideoUtils.getFrameDir(activity.videoPath),
                    activity.handler, activity.frameWidth, activity.frameHeight);
        }
    }

    /**
     * The type Frame list subscriber.
     */
    private static class FrameListSubscriber extends Subscriber<Object> {

        /**
         * Delivered on the main thread; the unchecked cast matches the List<String> that
         * FrameLoader returns.
         */
        @SuppressWarnings("unchecked")
        @Override
        public void onNext(Object frameListObj) {
            onFramesLoaded((List<String>) frameListObj);
        }

        @Override
        public void onCompleted() {
        }

        /**
         * Extraction errors are only logged; the strip keeps whatever items were already added.
         */
        @Override
        public void onError(Throwable e) {
            AppLogger.exception(VideoClipActivity.class, e.getLocalizedMessage(), e);
        }

        /**
         * On frames loaded.
         *
         * @param frames the frames
         */
        public void onFramesLoaded(List<String> frames) {
        }
    }

    /**
     * The type Ffmpeg load listener.
     */
    private static class FfmpegLoadListener extends LoadBinaryResponseHandler {

        private WeakReference<VideoClipActivity> activityRef;

        /**
         * Instantiates a new Ffmpeg load listener.
         *
         * @param activity the activity
         */
        public FfmpegLoadListener(VideoClipActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        /**
         * A load failure shows the FFmpeg error dialog unless the activity is gone or finishing.
         */
        @Override
        public void onFailure() {
            super.onFailure();
            VideoClipActivity activity = activityRef.get();
            if (null == activity || activity.isFinishing()) {
                return;
            }
            activity.showFfmpegError();
        }
    }

    /**
     * The type Ffmpeg clip listener.
     */
    private static class FfmpegClipListener extends ExecuteBinaryResponseHandler {

        /**
         * Marker in FFmpeg progress lines; the eight characters after it are read as hh:mm:ss.
         */
        private static final String TIME_PREFIX = "time=";
        private WeakReference<VideoClipActivity> activityRef;
        private String cmd;
        /**
         * The loading dialog is created in onStart, and its progress bar is looked up on the first
         * progress line. Both are cleared on success or failure.
         */
        private Dialog progressDialog;
        private CircleProgressBar pb;

        /**
         * Instantiates a new Ffmpeg clip listener.
         *
         * @param activity the activity
         * @param cmd      clip 执行的指令.
         */
        public FfmpegClipListener(VideoClipActivity activity, String cmd) {
            this.activityRef = new WeakReference<>(activity);
            this.cmd = cmd;
        }

        private VideoClipActivity getActivity() {
            return activityRef.get();
        }

        @Override
        public void onFailure(String s) {
            // Logs the FFmpeg output, shows a failure toast and closes the loading dialog; nothing
            // is submitted.
            AppLogger.error(VideoClipActivity.class, "video clip failure:" + s);
            progressDialog = null;
            pb = null;
            VideoClipActivity activity = getActivity();
            if (activity != null) {
                ToastUtil.show(activity, activity.getString(R.string.video_clip_fail));
                activity.dismissLoadingDialog();
            }
        }

        @Override
        public void onSuccess(String s) {
            progressDialog = null;
            pb = null;
            VideoClipActivity activity = getActivity();
            if (activity != null) {
                activity.dismissLoadingDialog();
                activity.openSubmitPage();
            }
        }

        @Override
        public void onProgress(String s) {
            parseProgress(s);
        }

        /**
         * Example: a line containing time=00:01:30.12 yields 00:01:30, since the 5-character
         * prefix is skipped and 8 characters are taken. Lines without the prefix are ignored.
         */
        private void parseProgress(String str) {
            VideoClipActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            if (str.contains(TIME_PREFIX)) {
                int startIndex = str.indexOf(TIME_PREFIX);
                startIndex += 5;
                final int timeLen = 8;
                String time = str.substring(startIndex, startIndex + timeLen);
                // 计算当前进度
                int timeMs = VideoInfo.parseTime(time);
                // Measured against the clip length. For example, 45,000 ms of 90,000 ms gives 50.
                final float currProgressFloat = timeMs * 1.0f / (activity.clipEndMs - activity.clipStartMs);
                int currProgress = (int) (currProgressFloat * 100);
                // 更新进度ui
                Dialog dialog = progressDialog;
                // The progress bar is found in the dialog on the first progress line and reset to
                // 0 before the first real value is set.
                if (pb == null) {
                    pb = (CircleProgressBar) dialog.findViewById(R.id.clip_progress_bar);
                    pb.setProgress(0);
                }
                pb.setProgress(currProgress);
            }
        }

        @Override
        public void onStart() {
            VideoClipActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.clipStartTime = System.currentTimeMillis();
            // 点击确认按钮对视频进行裁剪并跳转至上传页
            progressDialog = activity.showLoadingDialog(activity.getString(R.string.video_cliping));
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }

        @Override
        public void onFinish() {
            VideoClipActivity activity = getActivity();
            if (activity == null) {
                return;
            }
        }
    }
}
