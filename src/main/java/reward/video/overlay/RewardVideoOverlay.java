/*
 * Builds and drives a full-screen reward video overlay: the constructor inflates the subclass
 * layout, wires the banner, volume and close controls, and keeps the player from the video view.
 * Playback events drive it: onPrepared and onPlayStart start a 100 ms ProgressUpdater loop on the
 * shared handler, which refreshes the countdown, the progress bar and control visibility. onPause,
 * onPlayEnd and onPlayError stop the loop, and the last two also replace the ad with an end frame
 * and a close button. Listener classes in the package read the public fields directly and forward
 * clicks to rewardCallback and actionCallback once those are set.
 */
package reward.video.overlay;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.swan.game.ad.component.AdImageVIew;
import com.baidu.swan.game.ad.entity.AdElementInfo;
import com.baidu.swan.game.ad.view.RewardVideoView;

import app.game.ad.AdResources;
import app.ad.video.callback.AdSettings;
import app.game.ad.event.listener.ActionCallback;
import app.game.ad.event.listener.CloseCallback;
import app.game.ad.report.AdReportUtils;
import app.game.ad.track.AdTracker;
import swan.app.core.ads.common.util.AdScreenUtils;
import app.game.ad.util.AdSwitchUtils;
import app.game.ad.video.AdConfig;
import app.ad.video.contract.AdVideoPlayer;

/**
 * 激励视频模块
 */
public abstract class RewardVideoOverlay {
    /**
     * Base step for the adjustControls thresholds in milliseconds: ×50 gives 5000, ×100 gives
     * 10000 and ×150 gives 15000.
     */
    public static final int DEFAULT_LIMIT = 100;
    public Context context;
    public AdElementInfo adInfo;
    public View rootView;
    public RewardVideoView videoView;
    public RelativeLayout rewardLayout;
    public LinearLayout volumeCloseLayout;
    public TextView closeAdButton;
    public TextView closeAdView;
    public TextView closeAdHeader;
    public View closeAdMiddle;
    public ProgressBar progressBar;
    public RelativeLayout bannerLayout;
    public EndCardView endFrameView;
    public Resources resources;
    public AdSettings adSettings;
    /**
     * Pixel size from AdConfig, applied to rootView's layout params in initViews.
     */
    public int width;
    public int height;
    /**
     * Both callbacks start null and can be set at any time; the click listeners check for null on
     * each click, so clicks made before a callback is set are dropped.
     */
    public CloseCallback rewardCallback;
    public ActionCallback actionCallback;
    public HtmlEndCardView bannerWebView; // 角标 html
    public HtmlEndCardView endFrameWebView; // 尾帧 html
    public AdVideoPlayer player;
    public ImageView volumeIcon;
    public boolean videoClickable;
    /**
     * The no-argument constructor binds to the looper of the thread that builds the overlay, so
     * that thread must have one. Clearing this handler leaves view.post tasks untouched.
     */
    public Handler handler = new Handler();
    /**
     * Set to true only by showEndFrame, after its rewardLayout check.
     */
    public boolean endFrameShown = false;
    /**
     * One shared instance; startProgressUpdates clears the handler before posting it, so only one
     * loop runs.
     */
    public Runnable progressRunnable = new ProgressUpdater(this); // 进度更新任务
    /**
     * Written by updateTimeText and updateDuration from the player and read by ProgressUpdater.
     */
    public int duration; // unit: ms
    public AdTracker adTracker;

    /**
     * Field initializers, including the listener fields declared at the end of the class, run
     * before this body, so initViews can attach them. The abstract hooks run from here through
     * initViews, before any subclass field initializers have run.
     */
    public RewardVideoOverlay(Context context, AdElementInfo adInfo, AdSettings adSettings) {
        this.context = context;
        this.adInfo = adInfo;
        this.width = AdConfig.getInstance().getWidth();
        this.height = AdConfig.getInstance().getHeight();
        this.resources = this.context.getResources();
        this.adSettings = adSettings;
        this.videoClickable = AdSwitchUtils.isVideoClickable();
        initViews();
        this.adTracker = new AdTracker(this.context);

        // Comes after initViews because volumeCloseLayout is assigned there.
        adjustTopMargin(this.volumeCloseLayout);
    }

    public abstract View inflateLayout();

    public abstract void bindBanner(RelativeLayout layout, AdElementInfo adElementInfo);

    public abstract String getEndFrameUrl();

    /**
     * Adds a 96×30 dp close label to rewardLayout, aligned top-right, with the same click handler
     * as closeAdView. Its top margin starts at volumeCloseLayout's top and is then shifted by the
     * posted MarginAdjuster.
     */
    private void addCloseButton() {
        closeAdButton = new TextView(context);
        closeAdButton.setBackground(resources.getDrawable(AdResources.DrawableRes.ng_game_bg_close_ad));
        closeAdButton.setTextColor(resources.getColor(AdResources.ColorRes.close_ad_text_color));
        closeAdButton.setText(resources.getString(AdResources.StringRes.close_ad_des));
        closeAdButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        closeAdButton.setOnClickListener(closeClickListener);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(AdScreenUtils.dp2px(96.0F), AdScreenUtils.dp2px(30.0F));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        closeAdButton.setGravity(Gravity.CENTER);
        int closeMarginRight = resources.getDimensionPixelSize(AdResources.DimenRes.include_land_close_ad_margin);
        int closeMarginTop = this.volumeCloseLayout.getTop();
        layoutParams.setMargins(0, closeMarginTop, closeMarginRight, 0);
        rewardLayout.addView(closeAdButton, layoutParams);

        adjustTopMargin(closeAdButton);
    }

    /**
     * Hides the playing controls and fills rewardLayout with one of three end frames, chosen in
     * order: EndCardView when adInfo.I() is non-empty, else HtmlEndCardView when adInfo.H() is
     * non-empty, else the inflated close banner. Every branch then adds the close button. The
     * early return leaves endFrameShown false.
     */
    private void showEndFrame() {
        if (rewardLayout == null)
            return;
        endFrameShown = true;
        volumeCloseLayout.setVisibility(View.INVISIBLE);
        bannerLayout.setVisibility(View.INVISIBLE);
        closeAdView.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(adInfo.I())) { // 内置尾帧
            endFrameView = new EndCardView(context);
            endFrameView.bind(adInfo, rewardLayout);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            rewardLayout.addView(endFrameView, layoutParams);
            // The show report is sent in the EndCardView and HTML branches only.
            AdReportUtils.reportEndFrameShow(adInfo, adTracker);
        } else if (!TextUtils.isEmpty(adInfo.H())) { // 尾帧网页
            endFrameWebView = new HtmlEndCardView(context);
            endFrameWebView.load("reward_end_frame_html", adInfo, adSettings);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            rewardLayout.addView(endFrameWebView, layoutParams);
            AdReportUtils.reportEndFrameShow(adInfo, adTracker);
        } else { // 普通尾帧
            LayoutInflater inflater = LayoutInflater.from(context);
            View endFrameBanner = inflater.inflate(AdResources.Layout.ng_game_reward_close_banner, null);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            rewardLayout.addView(endFrameBanner, layoutParams);
            AdImageVIew icon = endFrameBanner.findViewById(AdResources.Id.reward_icon);
            icon.setImageUrl(adInfo.K());

            TextView title = endFrameBanner.findViewById(AdResources.Id.title);
            title.setText(adInfo.Z());

            TextView description = endFrameBanner.findViewById(AdResources.Id.desc);
            description.setText(adInfo.B());

            Button download = endFrameBanner.findViewById(AdResources.Id.download);
            // For values of adInfo.a() other than 1 or 2, the button keeps the text from the
            // layout; the banner in initViews follows the same rule.
            if (adInfo.a() == 1) {
                download.setText(context.getResources().getString(AdResources.StringRes.see_detail));
            }
            if (adInfo.a() == 2) {
                download.setText(context.getResources().getString(AdResources.StringRes.swanapp_ad_download_button));
            }
            View desView = endFrameBanner.findViewById(AdResources.Id.content_des);
            // Both the description area and the button forward to actionCallback.
            desView.setOnClickListener(actionClickListener);
            download.setOnClickListener(actionClickListener);
        }
        addCloseButton();
    }

    /**
     * Runs last in initViews because it needs rewardLayout, volumeIcon and closeAdView to have
     * been found.
     */
    private void bindListeners() {
        rewardLayout.setOnTouchListener(new BlockTouchListener(this));
        volumeIcon.setOnClickListener(volumeClickListener);
        closeAdView.setOnClickListener(closeClickListener);
    }

    /**
     * Finds every control in the subclass layout, sized width × height, then builds the banner: an
     * HtmlEndCardView filling bannerLayout when adInfo.l() is non-empty, otherwise the inflated
     * reward banner filled from adInfo.
     */
    private void initViews() { // 初始化布局
        rootView = inflateLayout();

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        rootView.setLayoutParams(layoutParams);
        rewardLayout = rootView.findViewById(AdResources.Id.reward_relative);
        videoView = rootView.findViewById(AdResources.Id.video_view);

        videoView.setVolumeChangeListener(createVolumeListener());
        // The video surface forwards clicks to actionCallback only when AdSwitchUtils allowed it
        // at construction.
        if (videoClickable) {
            videoView.setOnClickListener(actionClickListener);
        }
        progressBar = rootView.findViewById(AdResources.Id.swangame_game_ad_video_progress_horizontal);
        volumeCloseLayout = rootView.findViewById(AdResources.Id.vol_clo);
        volumeIcon = rootView.findViewById(AdResources.Id.volume);
        // Picks the first volume icon from videoView.b(), matching the images the volume listeners
        // set for each value.
        if (videoView.b()) { // init volume image
            volumeIcon.setImageResource(AdResources.DrawableRes.ng_game_vol_close);
        }
        closeAdView = rootView.findViewById(AdResources.Id.close_ad);
        closeAdHeader = rootView.findViewById(AdResources.Id.close_ad_header);
        closeAdMiddle = rootView.findViewById(AdResources.Id.close_ad_middle);
        bannerLayout = rootView.findViewById(AdResources.Id.banner);
        if (!TextUtils.isEmpty(adInfo.l())) { // Html 角标
            bannerWebView = new HtmlEndCardView(context);
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            bannerLayout.addView(bannerWebView, layoutParams1);
            // The subclass hook runs after the web view is attached and before it loads the URL
            // from getEndFrameUrl.
            bindBanner(bannerLayout, adInfo);
            String url = getEndFrameUrl();
            bannerWebView.load(url, adInfo, adSettings);
        } else { // 普通角标
            LayoutInflater inflater = LayoutInflater.from(context);
            View convertView2 = inflater.inflate(AdResources.Layout.ng_game_reward_banner, null);
            bannerLayout.addView(convertView2);
            AdImageVIew icon = convertView2.findViewById(AdResources.Id.reward_icon);
            icon.setImageUrl(adInfo.K());

            TextView title = convertView2.findViewById(AdResources.Id.title);
            title.setText(adInfo.Z());

            TextView description = convertView2.findViewById(AdResources.Id.desc);
            description.setText(adInfo.B());

            Button download = convertView2.findViewById(AdResources.Id.download);
            if (adInfo.a() == 1) {
                download.setText(context.getResources().getString(AdResources.StringRes.see_detail));
            }
            if (adInfo.a() == 2) {
                download.setText(context.getResources().getString(AdResources.StringRes.swanapp_ad_download_button));
            }

            bannerLayout.setOnClickListener(actionClickListener);
            download.setOnClickListener(actionClickListener);
        }

        // Cached once; the progress loop and onPrepared use this reference.
        player = videoView.getPlayer();
        bindListeners();
    }

    /**
     * Clearing the handler first stops onPrepared and onPlayStart, which both call this, from
     * starting two parallel loops. The first tick is posted with zero delay rather than run
     * inline.
     */
    private void startProgressUpdates() {
        if (progressBar != null) {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(progressRunnable, 0);
        }
    }

    /**
     * Removes every pending task on the overlay's handler, which in this class carries only
     * progressRunnable.
     */
    private void stopProgressUpdates() {
        if (progressBar != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 注意，这个方法是从progressRunnable 里回调的，仅供progressRunnable 更新文字播放进度时候使用。
     */
    void updateTimeText() {
        // Refreshes duration from the player, then works in whole seconds. While the position is
        // at or below min(adInfo.T(), duration seconds), the header counts down to that point;
        // after it, the header counts down to the end. For example, T() of 15 and a 30000 ms video
        // show 5 at 10 s and 10 at 20 s.
        if (adInfo == null || player == null) return;
        duration = player.getDuration();
        int interThence = Math.min(adInfo.T(), duration / 1000);
        int interDen = adInfo.U();
        // Integer division floors, so 14999 ms counts as 14 s.
        int position = player.getCurrentPosition() / 1000;
        String commonText = context.getResources().getString(AdResources.StringRes.swangame_game_ad_video_reward_time_surplus);
        String remainTimeText = context.getResources().getString(AdResources.StringRes.swangame_game_ad_video_time_surplus);
        if (position <= interThence) {
            closeAdHeader.setText(String.format(commonText, interThence - position));
        } else {
            closeAdHeader.setText(String.format(remainTimeText, duration / 1000 - position));
        }

        // closeAdView and closeAdMiddle stay hidden until the position passes adInfo.U() seconds.
        // ProgressUpdater calls adjustControls right after this, so that method can change them
        // again in the same tick.
        if (position <= interDen) {
            closeAdView.setVisibility(View.GONE);
            closeAdMiddle.setVisibility(View.GONE);
        } else {
            closeAdView.setVisibility(View.VISIBLE);
            closeAdMiddle.setVisibility(View.VISIBLE);
        }
    }

    public void onPlayEnd() {
        showEndFrame();
        stopProgressUpdates();
    }

    public void onPlayError() {
        showEndFrame();
        stopProgressUpdates();
    }

    public void onPlayStart() {
        startProgressUpdates();
    }

    public RewardVideoView.a createVolumeListener() {
        return new VolumeChangeListener(this);
    }

    public void onPrepared() {
        startProgressUpdates();
        if (progressBar != null && player != null) {
            // The max is in whole seconds to match ProgressUpdater, which also sets progress in
            // seconds. The bar stays invisible while it is still updated.
            progressBar.setMax(player.getDuration() / 1000);
            progressBar.setVisibility(View.INVISIBLE);
        }

        if (closeAdHeader != null && player != null && adInfo != null) {
            int earliestCloseTime = Math.min(adInfo.T(), player.getDuration() / 1000);
            String text = context.getResources().getString(AdResources.StringRes.swangame_game_ad_video_reward_time_surplus);
            // The first countdown is the larger of U() and min(T(), duration seconds). For
            // example, T() 15 and U() 5 with a 30 s video give 15.
            int timeSeconds = Math.max(adInfo.U(), earliestCloseTime);
            closeAdHeader.setText(String.format(text, timeSeconds));
            // The close controls start hidden whenever U() is non-negative; updateTimeText reveals
            // them later.
            if (adInfo.U() >= 0) {
                closeAdView.setVisibility(View.GONE);
                closeAdMiddle.setVisibility(View.GONE);
            }
        }
        if (volumeCloseLayout.getVisibility() != View.VISIBLE) {
            volumeCloseLayout.setVisibility(View.VISIBLE);
        }
        if (bannerLayout.getVisibility() != View.VISIBLE) {
            // The open animation is set only when the banner is not yet visible.
            bannerLayout.setAnimation(AnimationUtils.loadAnimation(context, AdResources.Anim.ng_game_ad_open));
            bannerLayout.setVisibility(View.VISIBLE);
        }
        if (player != null) {
            // Runs last so that, when videoClickable is set, its visibility rules override the
            // ones set above.
            adjustControls(player.getDuration(), player.getCurrentPosition());
        }
    }

    public View getRootView() {
        return rootView;
    }

    public AdVideoPlayer getVideoPlayer() {
        // Reads the player from the view on each call instead of the cached player field, and
        // returns null when there is no video view.
        return videoView != null ? videoView.getPlayer() : null;
    }

    public boolean isEndFrameShown() {
        return endFrameShown;
    }

    /**
     * Refreshes duration in ms without touching any view; it does nothing when player is null.
     */
    public void updateDuration() {
        if (player != null) {
            duration = player.getDuration();
        }
    }

    public void onPause() {
        stopProgressUpdates();
    }

    public void setRewardCallback(CloseCallback rewardCallback) {
        this.rewardCallback = rewardCallback;
    }

    public void playVideo(String path) {
        if (videoView != null) {
            videoView.a(path, null);
        }
    }

    /**
     * Stops the loop and destroys each end frame and web view that was created. The fields are set
     * to null so a second call skips them.
     */
    public void release() {
        stopProgressUpdates();
        if (bannerWebView != null) {
            bannerWebView.destroy();
            bannerWebView = null;
        }
        if (endFrameWebView != null) {
            endFrameWebView.destroy();
            endFrameWebView = null;
        }
        if (endFrameView != null) {
            endFrameView.destroy();
            endFrameView = null;
        }
    }

    public void setActionCallback(ActionCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

    /**
     * Acts only when videoClickable is set; duration and playProcess are in ms. For videos longer
     * than 15000 ms, during the first 15000 ms: before 5000 all controls are hidden, before 10000
     * the volume row and header show, and after that everything shows. Otherwise the header shows
     * the reward tip and the close controls show. For example, at 7000 ms into a 30000 ms video,
     * the header is visible and the close controls are hidden.
     */
    void adjustControls(long duration, int playProcess) {
        if (!videoClickable) return;
        if (duration > DEFAULT_LIMIT * 150 && playProcess <= 15000) {
            if (playProcess < DEFAULT_LIMIT * 50) {
                volumeCloseLayout.setVisibility(View.GONE);
                closeAdHeader.setVisibility(View.GONE);
                closeAdMiddle.setVisibility(View.GONE);
                closeAdView.setVisibility(View.GONE);
            } else if (playProcess < DEFAULT_LIMIT * 100) {
                volumeCloseLayout.setVisibility(View.VISIBLE);
                closeAdHeader.setVisibility(View.VISIBLE);
                closeAdMiddle.setVisibility(View.GONE);
                closeAdView.setVisibility(View.GONE);
            } else {
                volumeCloseLayout.setVisibility(View.VISIBLE);
                closeAdHeader.setVisibility(View.VISIBLE);
                closeAdMiddle.setVisibility(View.VISIBLE);
                closeAdView.setVisibility(View.VISIBLE);
            }
        } else {
            // Replaces the countdown text that updateTimeText set earlier in the same tick.
            closeAdHeader.setText(AdResources.StringRes.swangame_game_ad_reward_tip);
            closeAdView.setVisibility(View.VISIBLE);
            closeAdMiddle.setVisibility(View.VISIBLE);
            closeAdHeader.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posted so that MarginAdjuster reads getTop after the view has been laid out.
     */
    private void adjustTopMargin(View view) {
        view.post(new MarginAdjuster(this, view));
    }

    /**
     * Shared instances: closeClickListener serves both closeAdView and the end-frame close button,
     * and actionClickListener serves the video, the banner and the end-frame controls.
     */
    public View.OnClickListener volumeClickListener = new VolumeClickListener(this);

    public View.OnClickListener closeClickListener = new CloseClickListener(this);

    public View.OnClickListener actionClickListener = new ActionClickListener(this);
}
