/*
 * Drives a screen for trimming a local video. It checks the path, reads the duration and extracts
 * a strip of thumbnail frames in the background. It then lets the user pick a start and end
 * through a range slider while a bar sweeps across the strip in step with playback. On the finish
 * button it either hands the untouched file straight to the publish preview or builds an FFmpeg
 * command that writes a new file under the drafts folder. The fields startTime, endTime and
 * durationMs hold milliseconds and are shared by the slider listener, the animation and the clip
 * step. Lifecycle callbacks pause playback, remove the old output and release FFmpeg, frame
 * loading and the animator.
 */
package com.baidu.kc.videoclip;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.baike.R;
import com.baidu.baike.common.app.ContextHelper;
import com.baidu.kc.framework.base.BaseTitleActivity;
import com.baidu.kc.videoclip.draft.DraftManager;
import com.baidu.kc.videoclip.video.ScaleVideoPlayer;
import com.baidu.kc.videoclip.video.VideoPlayerEngine;
import com.baidu.kc.videoclip.widget.ClipDialog;
import com.baidu.kc.videoclip.widget.RangeSlider;
import com.baidu.kc.videoclip.widget.VideoRollbackBar;
import com.baidu.kc.widget.recyclerview.VSRecyclerView;
import com.baidu.kc.widget.recyclerview.adapter.VSRecyclerAdapter;
import com.baidu.ugc.api.AppContext;
import com.baidu.ugc.api.UgcApi;
import com.baidu.ugc.publish.activity.PublishVideoPreviewActivity;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

import app.io.stream.StreamUtils;
import app.log.AppLogger;
import app.storage.DelayTimer;
import app.storage.StatusBarUtil;
import app.toast2.ToastUtil;
import app.util.device.IoUtils;

public class VideoClipNewActivity extends BaseTitleActivity {


    /**
     * Clip limits are in whole seconds and are compared against (endTime - startTime) / SECOND_MS.
     * Slider positions are percentages from INITIAL_VALUE to PERCENT_MAX.
     */
    public static final int FRAME_COUNT = 8;
    public static final String EXTRA_VIDEO_PATH = "video_path";
    public static final String EXTRA_VIDEO_CONFIG = "video_config";
    public static final int MIN_CLIP_SECONDS = 10;
    public static final int MAX_CLIP_SECONDS = 180;
    public static final String EXTRA_SHOW_SHADER = "isShowShader";
    public static final int INITIAL_VALUE = 0;
    public static final int PERCENT_MAX = 100;
    public static final int SECOND_MS = 1000;
    public String mVideoPath;
    public TextView lengthText;
    public VSRecyclerView frameList;
    public RangeSlider rangeSlider;
    public ScaleVideoPlayer videoPlayer;
    public FFmpeg ffmpeg;
    /**
     * Set just before an FFmpeg command is launched and cleared in openPreview; while it is true,
     * onResume neither reloads the player nor deletes the previous output.
     */
    public boolean clipping = false;
    /**
     * Either the source path itself, when no re-encode is needed, or a generated file under
     * publishdrafts; deleteClipFile only removes it in the second case.
     */
    public String clipOutputPath;
    public long pendingTime;
    /**
     * Selection bounds in milliseconds, derived from slider percentages of durationMs; they start
     * as 0 and the full duration.
     */
    public long startTime;
    public long endTime;
    public int durationMs;
    public VideoFrameExtractor videoInfo;
    public String frameDir;
    /**
     * Receives thumbnail items on the main thread; it is passed to the frame extractor from the
     * background loader.
     */
    public FrameHandler handler;
    public int frameWidth;
    public int frameHeight;
    /**
     * Width of the final thumbnail cell, which absorbs the pixels left over when the strip width
     * does not divide evenly by FRAME_COUNT.
     */
    public int lastItemWidth;
    public VSRecyclerAdapter adapter;
    public Disposable frameDisposable;
    public VideoRollbackBar rollbackBar;
    public RelativeLayout.LayoutParams rollbackParams;
    /**
     * The last right-thumb percentage seen, used to tell whether a slider change moved the right
     * edge, so the player can seek to the end instead of the start.
     */
    public int rightPercent = PERCENT_MAX;
    public long mStartTime;
    public int mPadding;

    /**
     * Drives the sweep bar; it is null whenever no sweep is active, and resumeAnimation uses that
     * to decide between starting fresh and resuming.
     */
    public ValueAnimator mValueAnimator;


    /**
     * Moves the sweep bar by writing each animated float, truncated to int, into its left margin.
     */
    public ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            rollbackParams.leftMargin = ((Float) animation.getAnimatedValue()).intValue();
            rollbackBar.setLayoutParams(rollbackParams);
        }
    };

    public Animator.AnimatorListener mAnimatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        // When the sweep reaches the right thumb, playback has covered the selection, so it stops
        // the player and rewinds to the selection start.
        @Override
        public void onAnimationEnd(Animator animation) {
            rollbackBar.setVisibility(View.INVISIBLE);
            resetAnimation();
            if (videoPlayer != null) {
                videoPlayer.pausePlayback();
                videoPlayer.seekTo(startTime);
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    /**
     * Starting from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, because there is no
     * existing task to launch into.
     */
    public static void start(Context context, String videoPath) {
        if (context == null) {
            throw new NullPointerException("context==null");
        }

        Intent intent = new Intent(context, VideoClipNewActivity.class);
        intent.putExtra(VideoClipNewActivity.EXTRA_VIDEO_PATH, videoPath);

        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_clip_new);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getTitleBarView().setBackgroundColor(getResources().getColor(R.color.theme_color));
        StatusBarUtil.setTranslucentForImageView(this, 0, getTitleBarView());
        if (savedInstanceState != null) {
            mVideoPath = savedInstanceState.getString(EXTRA_VIDEO_PATH);
        }

        // A path restored from saved state skips the file checks; otherwise isValidVideo reads the
        // intent extra and checks that the file exists.
        if (mVideoPath != null || isValidVideo()) {
            bindViews();
            videoInfo = new VideoFrameExtractor(mVideoPath);
            // The extractor reports the duration as a string of milliseconds; a non-numeric value
            // would throw here.
            durationMs = Integer.parseInt(videoInfo.getDuration());
            long sec = durationMs / SECOND_MS;
            // The length is truncated to whole seconds, so a 9999 ms video gives 9 and is rejected
            // with a toast.
            if (sec >= MIN_CLIP_SECONDS) {
                handler = new FrameHandler(this);
                ffmpeg = FFmpeg.getInstance(getApplicationContext());
                initFfmpeg();
                startTime = 0L;
                endTime = durationMs;
                // The bar's own layout params are kept and updated in place by the animator on
                // every frame.
                rollbackParams = (RelativeLayout.LayoutParams) rollbackBar.getLayoutParams();
                updateLengthText();
                setupRangeList();
                initView();
                rangeSlider.setLength(durationMs, 10000);
                bindListeners();
                UgcApi.onClipPageCreated();
            } else {
                ToastUtil.show(this, getString(R.string.video_too_short, sec));
                finish();
            }
        } else {
            ToastUtil.show(this, getString(R.string.video_invalid));
            finish();
        }
    }

    /**
     * Runs with no delay through DelayTimer, so the previous clip output is removed whenever the
     * screen is resumed without a clip in progress.
     */
    private void scheduleClipDelete() {
        DelayTimer.delay(0L, l -> deleteClipFile(l));
    }

    /**
     * Deletes only generated clips: the path must exist, lie under publishdrafts and not be
     * referenced by a saved draft. The source video, which has no publishdrafts in its path, is
     * never touched.
     */
    private void deleteClipFile(Long l) throws Throwable {
        String path = clipOutputPath;
        if (!TextUtils.isEmpty(path) && DraftManager.isFileExists(path) && path.contains("publishdrafts")) {
            if (!DraftManager.getInstance().isInDraft(path)) {
                if (!new File(path).delete()) {
                    AppLogger.error("failed to delete clip video file " + path);
                }
                clipOutputPath = "";
            }
        }
    }

    /**
     * Shows the selection length in truncated seconds; for example 10000 to 41500 ms shows 31.
     */
    private void updateLengthText() {
        lengthText.setText(String.format(Locale.CHINA, "%d秒", (endTime - startTime) / SECOND_MS));
    }

    private void bindViews() {
        lengthText = (TextView) findViewById(R.id.clip_video_len);
        frameList = (VSRecyclerView) findViewById(R.id.clip_range_rv);
        rangeSlider = (RangeSlider) findViewById(R.id.clip_range_slider);
        rollbackBar = (VideoRollbackBar) findViewById(R.id.clip_video_rollback_bar);
        videoPlayer = (ScaleVideoPlayer) findViewById(R.id.video_player);
    }

    /**
     * Sizes the thumbnail cells so that FRAME_COUNT cells fill the screen width minus padding,
     * then starts loading frames.
     */
    private void setupRangeList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, getResources().getDisplayMetrics());
        // Example on a 1080 px screen at density 3: the padding is 21 px and the 24 dp margin is
        // 72 px, so listWidth = 1080 - 42 - 72 = 966.
        int listWidth = getResources().getDisplayMetrics().widthPixels - 2 * mPadding - (int) TypedValue.applyDimension(TypedValue
                .COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        frameWidth = listWidth / FRAME_COUNT;
        // Continuing the example, frameWidth = 966 / 8 = 120 and lastItemWidth = 966 + 120 - 960 =
        // 126, so the last cell takes the 6 spare pixels.
        lastItemWidth = listWidth + frameWidth - frameWidth * FRAME_COUNT;
        frameHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 47, getResources().getDisplayMetrics());
        FrameItem frameItem = new FrameItem(frameWidth, frameHeight, lastItemWidth);
        adapter = new VSRecyclerAdapter();
        adapter.register(frameItem);

        frameList.setHasMore(false);
        frameList.setPullRefreshEnabled(false);
        frameList.setLoadingMoreEnabled(false);

        frameList.setLayoutManager(layoutManager);
        frameList.setAdapter(adapter);
        getFrame();
    }

    private void initView() {
        setTitleBarBackgroundRes(R.color.clip_bg);
        setRightTextVisible(true);
        setRightTextRes(R.string.public_btn_finish);
        setRightTextColor(R.color.common_color_333333);
        setTitle(R.string.video_clip);
        setTitleColor(R.color.common_color_333333);
    }

    /**
     * Keeps the sweep bar in step with the player, and recomputes the selection whenever the
     * slider moves.
     */
    private void bindListeners() {
        videoPlayer.setStateListener(new ScaleVideoPlayer.PlayStateListener() {
            @Override
            public void onPlay() {
                resumeAnimation();
            }

            @Override
            public void onPause() {
                pauseAnimation();
            }

            @Override
            public void onCompletion() {
                // Playback reached the end of the file, so the sweep is dropped and the player
                // rewinds to the selection start for the next play.
                resetAnimation();
                videoPlayer.seekTo(startTime);
            }
        });

        rangeSlider.setRangeChangeListener(new RangeSlider.RangeChangeListener() {
            /**
             *
             * @param rangeView 滑动控件本身
             * @param direction 滚动方向
             * @param left      控件左指针的位置的百分比
             * @param right     控件右指针的位置的百分比
             */
            @Override
            public void onRangeChanged(RangeSlider rangeView, int direction, int left, int right) {
                // Any slider move invalidates the running sweep, because its start and end
                // positions came from the old thumbs. It is torn down and nulled so the next play
                // calls startAnimation with the new range.
                rollbackBar.setVisibility(View.INVISIBLE);
                if (mValueAnimator != null) {
                    mValueAnimator.removeAllUpdateListeners();
                    mValueAnimator.removeAllListeners();
                    if (mValueAnimator.isRunning()) {
                        mValueAnimator.cancel();
                    }
                    mValueAnimator = null;
                }
                if (videoPlayer != null && videoPlayer.isPlaying()) {
                    videoPlayer.pausePlayback();
                }

                // Converts percentages to milliseconds; for example, with left 25 and a 40000 ms
                // video, startTime = 10000. A right value of PERCENT_MAX is set to durationMs
                // exactly, so the end is not lost to rounding.
                if (left == 0) {
                    startTime = 0L;
                } else {
                    startTime = (int) (((double) left / PERCENT_MAX) * durationMs);
                }
                if (right != PERCENT_MAX) {
                    endTime = (int) (((double) right / PERCENT_MAX) * durationMs);
                } else {
                    endTime = durationMs;
                }

                // When the right percentage is unchanged, or the direction is 1 or 3, the preview
                // shows the new start. Otherwise the right edge moved, so its value is stored and
                // the preview shows the new end.
                if (right == rightPercent || direction == 3 || direction == 1) {
                    if (videoPlayer != null) {
                        videoPlayer.seekTo((int) startTime);
                    }
                } else {
                    rightPercent = right;
                    if (videoPlayer != null) {
                        videoPlayer.seekTo((int) endTime);
                    }
                }
                updateLengthText();
            }
        });
    }

    /**
     * Reads the path from the intent into mVideoPath as a side effect, which onCreate relies on
     * before building the extractor.
     */
    private boolean isValidVideo() {
        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_VIDEO_PATH)) {
            mVideoPath = intent.getStringExtra(EXTRA_VIDEO_PATH);
        }

        if (TextUtils.isEmpty(mVideoPath)) {
            return false;
        }
        File videoFile = new File(mVideoPath);
        // Requires a non-empty regular file, and a dot in the path because clipVideo takes the
        // output extension from the last dot.
        return videoFile.exists() && videoFile.isFile() && videoFile.length() > 0 && mVideoPath.contains(".");
    }

    /**
     * The selection must be between 10 and 180 seconds, after truncation to whole seconds. For
     * example, 10000 to 40000 ms gives 30 and passes, while 0 to 9999 ms gives 9 and only shows a
     * toast.
     */
    private void clipVideo() {
        videoPlayer.setPlayButtonVisible(false);
        pause();
        long sec = (endTime - startTime) / SECOND_MS;
        if (sec >= MIN_CLIP_SECONDS && sec <= MAX_CLIP_SECONDS) {
            // The bundled blank audio track is written to disk once, on the first clip, for the
            // FFmpeg command to use.
            File blank = new File(VideoFrameExtractor.BLANK_MUSIC_PATH);
            if (!blank.exists()) {
                StreamUtils.copyToFile(getResources().openRawResource(R.raw.blank_music), blank);
            }
            boolean clipped = videoPlayer.isClipped();
            boolean seeked;
            // The range counts as changed if either thumb is off its extreme, judged from the
            // slider's indices rather than from startTime and endTime.
            if (rangeSlider.getLeftIndex() != 0 || rangeSlider.getRightIndex() != PERCENT_MAX) {
                seeked = true;
            } else {
                seeked = false;
            }
            // With no crop, no trim and a compatible source, the original file is published as is,
            // and no FFmpeg run is needed.
            if (!clipped && !seeked && videoInfo.isCompatible()) {
                clipOutputPath = mVideoPath;
                openPreview();
            } else {
                String ext = "";
                // Keeps the source extension, including the dot, so the output container matches;
                // for example, a.mp4 produces clip_<millis>.mp4.
                int pos = mVideoPath.lastIndexOf(".");
                if (pos > -1) {
                    ext = mVideoPath.substring(pos);
                }

                clipOutputPath = DraftManager.getFilePath("publishdrafts", "clip_" + System.currentTimeMillis() + ext);

                int availableProcessor = Runtime.getRuntime().availableProcessors();
                // The path goes into the command as a Base64 token so that spaces in it survive
                // the split on spaces in runFfmpegCommand, which turns the token back into the
                // path.
                String identifier = Base64.encodeToString(mVideoPath.getBytes(), android.util.Base64.DEFAULT);
                String desc = CommandBuilder.build(identifier, startTime, endTime, videoPlayer.getClipWidth(), videoPlayer.getClipHeight(), videoPlayer
                        .getOffsetX(), videoPlayer.getOffsetY(), availableProcessor, clipOutputPath, videoInfo.isCompatible(), clipped, seeked);
                clipping = true;
                runFfmpegCommand(identifier, desc);
            }
        } else {
            videoPlayer.setPlayButtonVisible(true);
            ToastUtil.show(this, getString(R.string.video_clip_no_rule));
        }
    }

    private void pause() {
        if (videoPlayer != null && videoPlayer.isPlaying()) {
            videoPlayer.pausePlayback();
        }
        pauseAnimation();
    }

    private void runFfmpegCommand(String identifier, String cmd) {
        try {
            // Only the first token equal to the identifier is decoded back into the real path;
            // every other argument is passed through as split.
            String[] cmds = cmd.split(" ");
            for (int i = 0, length = cmds.length; i < length; i++) {
                if (identifier.equals(cmds[i])) {
                    cmds[i] = new String(android.util.Base64.decode(identifier.getBytes(), android.util.Base64.DEFAULT));
                    break;
                }
            }
            ffmpeg.execute(cmds, new FfmpegCommandCallback(this, cmd));
        } catch (FFmpegCommandAlreadyRunningException e) {
            AppLogger.exception(e);
        }
    }

    /**
     * Also resets the clipping flag, so the next onResume reloads the player and can remove this
     * output if it was not saved as a draft.
     */
    public void openPreview() {
        videoPlayer.setPlayButtonVisible(true);
        UgcApi.setSource(2);
        PublishVideoPreviewActivity.start(this, clipOutputPath, true);
        clipping = false;
    }

    /**
     * Clears any earlier frame load and its folder before reusing the fixed clip_frames directory
     * under the drafts root.
     */
    public void getFrame() {
        cancelFrameLoad();
        IoUtils.deleteFile(frameDir);
        File sdcard = DraftManager.getRootDir();
        if (sdcard != null) {
            File frameFolder = new File(sdcard, "clip_frames");
            frameFolder.mkdirs();
            frameDir = frameFolder.getAbsolutePath();
            FrameLoader loader = new FrameLoader(this, frameDir);
            // The list result is ignored: thumbnails reach the adapter through the FrameHandler as
            // they are produced, and only errors are logged.
            frameDisposable = Observable.just(mVideoPath)
                    .map(loader)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((List<String> frameCache) -> {
                    }, (Throwable throwable) -> AppLogger.warning(String.valueOf(throwable.getMessage())));
        } else {
            AppLogger.error("failed to get root directory for clip video");
            ToastUtil.showRes(this, R.string.cannot_use_sdcard);
            finish();
        }
    }

    /**
     * The binary must be loaded before execute can run; if the device is not supported, a blocking
     * dialog closes the screen.
     */
    private void initFfmpeg() {
        try {
            ffmpeg.loadBinary(new FfmpegLoadCallback(this));
        } catch (FFmpegNotSupportedException e) {
            showFfmpegError();
        }
    }

    /**
     * The dialog can't be dismissed by back or outside touch, so OK, which finishes the activity,
     * is the only way out.
     */
    public void showFfmpegError() {
        ClipDialog dialog = new ClipDialog(this);
        dialog.setTitle(R.string.video_clip_ffmpeg_error_title);
        setTitleBarBackgroundRes(R.color.clip_bg);
        dialog.setMessage(getString(R.string.video_clip_ffmpeg_error_msg));
        dialog.setButtonTexts(getString(R.string.ok), "");
        dialog.setMessageGravity(Gravity.CENTER);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setConfirmListener(new ClipDialog.ConfirmListener() {

            @Override
            public void onConfirm() {
                finish();
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }


    /**
     * Kills FFmpeg only while a command is running; it is called from the loading dialog's cancel
     * and dismiss callbacks and from onDestroy.
     */
    private void releaseFfmpeg() {
        if (ffmpeg != null && ffmpeg.isFFmpegCommandRunning()) {
            ffmpeg.killRunningProcesses();
        }
    }


    /**
     * Disposing stops delivery of the background result; the reference is cleared so a later call
     * is a no-op.
     */
    private void cancelFrameLoad() {
        if (frameDisposable != null && !frameDisposable.isDisposed()) {
            frameDisposable.dispose();
            frameDisposable = null;
        }
    }

    /**
     * ValueAnimator pause and resume exist only from KitKat on, so on older versions the sweep bar
     * is never shown.
     */
    private void resumeAnimation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (mValueAnimator == null) {
                startAnimation();
            } else {
                rollbackBar.setVisibility(View.VISIBLE);
                mValueAnimator.resume();
            }
        }
    }

    private void pauseAnimation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (mValueAnimator != null) {
                mValueAnimator.pause();
            }
        }
    }

    /**
     * Used after a sweep ends or the screen stops; nulling the animator makes the next play start
     * a fresh sweep from the current thumbs.
     */
    private void resetAnimation() {
        rollbackBar.setVisibility(View.INVISIBLE);
        rollbackBar.clearAnimation();
        if (mValueAnimator != null) {
            if (mValueAnimator.isRunning()) {
                mValueAnimator.cancel();
            }
        }
        mValueAnimator = null;
    }

    /**
     * Sweeps the bar linearly from the left thumb (plus padding) to the right thumb over endTime -
     * startTime ms. For example, a 30000 ms selection gives a 30 s sweep that matches real-time
     * playback.
     */
    private void startAnimation() {
        if (mValueAnimator != null) {
            mValueAnimator.removeAllUpdateListeners();
            mValueAnimator.removeAllListeners();
        }
        float left = rangeSlider.getLeftThumb() + mPadding;
        float right = rangeSlider.getRightThumb();
        rollbackBar.setVisibility(View.VISIBLE);
        mValueAnimator = ValueAnimator.ofFloat(left, right).setDuration(endTime - startTime);
        mValueAnimator.setInterpolator(new LinearInterpolator());
        mValueAnimator.addUpdateListener(updateListener);
        mValueAnimator.addListener(mAnimatorListener);
        mValueAnimator.start();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ContextHelper.wrap(newBase));
    }

    /**
     * Closing the loading dialog aborts any FFmpeg clip still running.
     */
    @Override
    public void onLoadingCancelled(DialogInterface dialog) {
        releaseFfmpeg();
    }

    @Override
    public void onLoadingDismissed(DialogInterface dialog) {
        releaseFfmpeg();
    }

    /**
     * Only the path is saved; onCreate reads it back and skips the intent lookup.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_VIDEO_PATH, mVideoPath);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoPlayer != null && videoPlayer.isPlaying()) {
            videoPlayer.pausePlayback();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        AppContext.setContext(getApplicationContext());
        // Skipped while a clip is running. Otherwise the player is reloaded with the source video
        // and any leftover clip output is scheduled for deletion.
        if (!clipping) {
            videoPlayer.setVideoPath(mVideoPath);
            videoPlayer.setIsInit(true);
            scheduleClipDelete();
        }
        StatusBarUtil.refreshStatusBar(this);
    }

    /**
     * Dropping the sweep here means a return to the screen starts a new sweep on the next play.
     */
    @Override
    public void onStop() {
        super.onStop();
        resetAnimation();
    }

    @Override
    public void onRightTextClick(View confirmView) {
        clipVideo();
    }

    /**
     * Cleanup order: pending frame messages, the frame load and its folder, FFmpeg, the animator
     * with its listeners, then the shared player engine.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null && handler.hasMessages(0)) {
            handler.removeMessages(0);
        }
        cancelFrameLoad();
        IoUtils.deleteFile(frameDir);
        releaseFfmpeg();
        ffmpeg = null;
        if (mValueAnimator != null) {
            mValueAnimator.removeAllUpdateListeners();
            mValueAnimator.removeAllListeners();
            if (mValueAnimator.isRunning()) {
                mValueAnimator.cancel();
            }
            mValueAnimator = null;
        }
        VideoPlayerEngine.getInstance().release();
    }

    /**
     * Holds the activity weakly so queued messages don't keep a destroyed screen alive; messages
     * are ignored once it is finishing.
     */
    public static class FrameHandler extends Handler {
        public WeakReference<VideoClipNewActivity> mReference;

        public FrameHandler(VideoClipNewActivity activity) {
            mReference = new WeakReference<>(activity);
        }

        /**
         * what 0 carries one thumbnail item, which is appended to the strip.
         */
        @Override
        public void handleMessage(Message msg) {
            VideoClipNewActivity activity = mReference.get();
            if (activity != null && !activity.isFinishing()) {
                if (msg.what == 0) {
                    activity.adapter.addItem(msg.obj);
                } else {
                    super.handleMessage(msg);
                }
            }
        }
    }

    /**
     * Runs on the io scheduler and asks the extractor for FRAME_COUNT thumbnails across the whole
     * video, sized to the cells computed in setupRangeList.
     */
    private static class FrameLoader implements Function<String, List<String>> {
        public WeakReference<VideoClipNewActivity> mReference;
        public String frameDir;

        public FrameLoader(VideoClipNewActivity activity, String dir) {
            mReference = new WeakReference<>(activity);
            frameDir = dir;
        }

        @Override
        public List<String> apply(String source) {
            return extractFrames(source);
        }

        public List<String> extractFrames(String videoPath) {
            VideoClipNewActivity activity = mReference.get();
            if (activity != null && !activity.isFinishing()) {
                return activity.videoInfo.extractThumbnails(0L, activity.durationMs / SECOND_MS, FRAME_COUNT, frameDir, activity.handler, activity.frameWidth,
                        activity.frameHeight, activity.lastItemWidth);
            }
            // Returning null from an RxJava map is reported as an error, which reaches the
            // subscriber's warning log.
            return null;
        }
    }

    /**
     * Layout for the loading dialog whose cancel and dismiss callbacks stop FFmpeg.
     */
    @Override
    public int getLoadingLayout() {
        return R.layout.dialog_video_clip;
    }
}
