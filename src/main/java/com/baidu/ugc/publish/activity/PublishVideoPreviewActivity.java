/*
 * A full-screen activity that loops a video whose path comes from intent extras, optionally with a
 * next-step button that hands the path to the SDK's capture callback. handleIntent must run before
 * initViews and initListeners, because they read showNextStep and mVideoPath. The playback
 * position is saved in onStop and sought to when the player prepares again, so playback resumes
 * instead of restarting. An empty path shows a toast and finishes the activity.
 */
package com.baidu.ugc.publish.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.baidu.ugc.ResourceIds;
import com.baidu.ugc.UgcSdk;
import com.baidu.ugc.drafs.DraftManager;
import com.baidu.ugc.utils.DisplayUtils;
import com.baidu.ugc.ui.activity.BaseActivity;
import com.baidu.ugc.ui.widget.ClipVideoView;

/**
 * 动态发布视频预览页
 */
public class PublishVideoPreviewActivity extends BaseActivity {

    public static final String TAG = "PublishVideoPreviewTag";

    public static final String EXTRA_PREVIEW_PATH = "publish_preview_path";
    public static final String EXTRA_PREVIEW_FROM = "publish_preview_from";

    public ClipVideoView videoView;
    public ImageView backButton;
    public View nextStepButton;
    /**
     * Read from EXTRA_PREVIEW_FROM and false by default; it only controls whether the next-step
     * button is visible.
     */
    public boolean showNextStep;
    public String mVideoPath;
    /**
     * Position in milliseconds saved in onStop; onVideoPrepared seeks to it on every prepare after
     * the first.
     */
    public int mProgress;
    /**
     * False until the first prepare, so the first playback starts from the beginning without
     * seeking.
     */
    public boolean hasStarted;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Android requires requestWindowFeature to be called before setContentView, otherwise it
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(ResourceIds.LayoutRes.publish_video_preview_layout);
    }

    @Override
    public void handleIntent(Intent intent) {
        if (intent != null) {
            mVideoPath = intent.getStringExtra(EXTRA_PREVIEW_PATH);
            showNextStep = intent.getBooleanExtra(EXTRA_PREVIEW_FROM, false);
        }
        // This covers both a null intent and a missing or empty extra. finish does not return from
        // the method.
        if (TextUtils.isEmpty(mVideoPath)) {
            Toast.makeText(this, ResourceIds.StringRes.video_not_found, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void initViews() {
        videoView = this.findViewById(ResourceIds.IdRes.publish_preview_video);
        backButton = this.findViewById(ResourceIds.IdRes.publish_preview_back);
        nextStepButton = this.findViewById(ResourceIds.IdRes.next_step);
        if (showNextStep) {
            nextStepButton.setVisibility(View.VISIBLE);
        } else {
            nextStepButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData2() {
        videoView.setOnPreparedListener(mp -> onVideoPrepared(mp));
        backButton.setOnClickListener(v -> onBackClick(v));
        nextStepButton.setOnClickListener(v -> onNextStepClick(v));
    }

    private void onVideoPrepared(MediaPlayer mp) {
        if (UgcSdk.isDEBUG()) {
            Log.d(TAG, "播放器 onPrepared");
        }
        // Only portrait videos get an explicit aspect ratio. For example, 720x1280 gives 0.5625,
        // while landscape videos keep the view's defaults.
        if (mp.getVideoWidth() < mp.getVideoHeight()) {
            videoView.setAspectRatio((float) mp.getVideoWidth() * 1f / (float) (mp.getVideoHeight()));
            videoView.setScaleType(1);
            videoView.requestLayout();
        }
        mp.setLooping(true);
        // A later prepare, such as when playback resumes after onStop, seeks to the saved
        // mProgress before starting.
        if (!hasStarted) {
            hasStarted = true;
        } else {
            videoView.seekTo(mProgress);
        }
        videoView.start();
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onNextStepClick(View v) {
        // The draft is cleared before the hand-off. With no capture callback set, the click does
        // nothing further.
        DraftManager.getInstance().clearDraft(false);
        if (UgcSdk.getInstance().getCaptureCallback() != null) {
            UgcSdk.getInstance().getCaptureCallback().onVideoReady(this, mVideoPath);
        }
    }

    @Override
    public void initListeners() {
        //视频地址
        if (mVideoPath != null) {
            // The cast requires the video view's parent to be a RelativeLayout; the view is sized
            // to the full display before the path is set.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
            layoutParams.height = DisplayUtils.getDisplayHeight(this);
            layoutParams.width = DisplayUtils.getDisplayWidth(this);
            videoView.setLayoutParams(layoutParams);
            videoView.setVideoPath(mVideoPath);
        }
        pageTab = "video_publish_preview";
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saved here so the next onVideoPrepared can seek back to this position.
        mProgress = videoView.getCurrentPosition();
    }

    /**
     * Builds the intent with both extras that handleIntent reads.
     */
    public static void start(Activity context, String videoPath, boolean showNextStep) {
        Intent intent = new Intent(context, PublishVideoPreviewActivity.class);
        intent.putExtra(PublishVideoPreviewActivity.EXTRA_PREVIEW_PATH, videoPath);
        intent.putExtra(PublishVideoPreviewActivity.EXTRA_PREVIEW_FROM, showNextStep);
        context.startActivity(intent);
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public String getPage() {
        return "capture_preview";
    }
}
