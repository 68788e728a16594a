/*
 * Runs a reward-ad panel in which a web content container, shown under a video, slides its top
 * margin between an expanded position (expandedTopMargin) and a collapsed one (the container's
 * minimum top margin). The constructor builds an AdVideoLayout, takes its child views and wires
 * listeners for scrolling, finger-up, flings, touches on the video, the player, the close button,
 * the user info block and the pop controller. Gesture and click listeners lead into animateSlide,
 * whose animator moves the margin frame by frame; at the end it either commits a full expanded or
 * collapsed state through applyExpandedStateInstance or parks the margin at the pop height. Player
 * callbacks report playback stats and drive a 100 ms polling loop on a Handler that feeds the
 * close button's countdown; release stops that loop and the layout.
 */
package ad.popup.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.baidu.swan.game.ad.component.AdImageVIew;
import com.baidu.swan.game.ad.maxview.AdVideoUserInfoContainer;
import com.baidu.swan.game.ad.maxview.VideoViewHolder;
import com.baidu.swan.game.ad.maxview.WebViewContainer;
import com.baidu.swan.game.ad.view.RewardVideoView;

import app.core.event.bus.EventBus;
import app.game.ad.AdResources;
import app.game.ad.overlay.AdOverlayBuilder;
import game.ad.dialog.AdConfig;
import app.core.game.ad.crius.model.AdInfo;
import app.core.game.ad.module.stats.StatsManager;
import swan.app.core.ads.common.util.AdScreenUtils;
import app.ad.video.contract.AdVideoPlayer;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

public class RewardPanel {
    public FrameLayout rootLayout;
    public WebViewContainer webContainer;
    public AdImageVIew adImageVIew;
    public RelativeLayout bottomLayout;
    public ImmersiveTipView closeButton;
    public AdVideoUserInfoContainer userInfoContainer;
    public AdInfo adModel;
    public AdVideoPlayer videoPlayer;
    public AdOverlayBuilder eventReporter;
    public VideoViewHolder videoHolder;
    public AdPopController popupManager;
    public Context context;
    public ValueAnimator heightAnimator;
    public StatsManager statsManager;
    public RewardVideoView adVideoView;

    public RelativeLayout closeLayout;
    public AdVideoLayout rewardVideoPanel;
    /**
     * Built without a Looper argument, so it posts to the thread that constructs the panel;
     * removeCallbacksAndMessages(null) on it clears every pending post, not just the progress
     * runnable.
     */
    public Handler mainThreadHandler = new Handler();
    /**
     * Set by the first scroll callback after a settled state so PopupEvent(3) is posted once per
     * drag; applyExpandedStateInstance clears it again.
     */
    public boolean hasReportedShow;
    /**
     * Margin of the expanded position, from AdScreenUtils.getTopOffset; while it is 0 or less
     * animateToggle does nothing.
     */
    public int expandedTopMargin = 0;
    /**
     * Read from getMeasuredHeight when listeners are bound, so it is 0 if the container had not
     * been measured yet; onUp treats a margin equal to it as already settled.
     */
    public int webContentHeight = 0;
    /**
     * Sum of scroll dy since the last finger-up; onUp resets it, and a total under SCROLL_SLOP on
     * a collapsed panel counts as a tap.
     */
    public int accumulatedScroll = 0;
    /**
     * Duration in milliseconds, stored in onPrepared and used when vplayend is reported at
     * position 0.
     */
    public int totalDuration = 0;
    /**
     * Once true, progress ticks hide the guide text instead of starting the countdown; several
     * paths set it and no code here sets it back to false.
     */
    public boolean userClickedClose = false;
    public boolean isPanelExpanded = true;
    /**
     * Incremented on each completion; the first onStart reports vstart, any later one
     * vrepeatedplay.
     */
    public int playCount = 0;
    /**
     * Lets onPause report vpause and stop polling only once until the next onStart or onResume.
     */
    public boolean isMediaPlaying = false;
    public double minVisibleRatio = 0.2;
    /**
     * Total absolute scroll, in pixels, below which a finger-up counts as a tap.
     */
    public static final int SCROLL_SLOP = 5;
    /**
     * Largest mask alpha; a mask ratio of 1 gives alpha 0.6.
     */
    public static final float BG_ALPHA_RATIO = 0.6f;
    public static final int FLING_THRESHOLD = 100;

    /**
     * Field initializers run before the constructor body, so these listeners already exist when
     * bindWebContainerListeners attaches them.
     */
    public Runnable mediaUpdateRunnable = new ProgressUpdater(this);
    public WebViewContainer.OnScrollChangeListener scrollChangeListener = new ScrollChangeListener(this);
    public WebViewContainer.OnUpListener scrollEndListener = new ScrollEndListener(this);

    private class ProgressUpdater implements Runnable {
        private final RewardPanel panel;

        ProgressUpdater(RewardPanel panel) {
            this.panel = panel;
        }

        @Override
        public void run() {
            // Reposts itself every 100 ms while a player exists; the loop ends only when the
            // handler's callbacks are removed.
            if (panel.videoPlayer != null) {
                int current = panel.videoPlayer.getCurrentPosition();
                panel.updateCloseButtonProgress(current, panel.videoPlayer.getDuration());
                panel.mainThreadHandler.postDelayed(panel.mediaUpdateRunnable, 100);
            }
        }
    }

    /**
     * Clearing first keeps a second onStart from running two polling loops at once.
     */
    private void startProgressUpdates() {
        mainThreadHandler.removeCallbacksAndMessages(null);
        mainThreadHandler.postDelayed(mediaUpdateRunnable, 0);
    }

    private void stopProgressUpdates() {
        mainThreadHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Remaining time is whole seconds by integer division: total 30000 and current 25100 give 4900
     * / 1000 = 4, so the timer starts; at 24000 the result is 6 and nothing happens. The countdown
     * call repeats on each 100 ms tick within the last seconds.
     */
    private void updateCloseButtonProgress(int currentPosition, int total) {
        if (closeButton == null) return;
        if (userClickedClose) {
            closeButton.hideGuideText(false);
        } else {
            int remaining = (total - currentPosition) / 1000;
            if (remaining <= 4) {
                closeButton.startGuideTimer(remaining);
            }
        }
    }

    /**
     * Sends one stats event whose cur_time is in whole seconds; when vplayend is reported at
     * position 0 the prepared duration is used, so a 15000 ms video reports 15.
     */
    private void reportEvent(String action) {
        HashMap<String, String> args = new HashMap<>();
        if (videoPlayer != null) {
            int currentPosition = videoPlayer.getCurrentPosition();
            if (TextUtils.equals(action, "vplayend") && currentPosition == 0) {
                currentPosition = totalDuration;
            }
            args.put("cur_time", String.valueOf(currentPosition / 1000));
            args.put("da_area", "hot");
        }
        // Continued and repeated plays also carry play_mode 0; other actions do not.
        if (TextUtils.equals(action, "vcontinueplay") || TextUtils.equals(action, "vrepeatedplay")) {
            args.put("play_mode", "0");
        }
        if (statsManager != null) {
            statsManager.report(action, args);
        }
    }

    private void cancelSlideAnimation() {
        if (heightAnimator != null) {
            heightAnimator.cancel();
        }
    }

    /**
     * animateSlide uses this to drop non-animated requests while a slide is running.
     */
    private boolean isSlideAnimating() {
        return heightAnimator != null && heightAnimator.isRunning();
    }

    /**
     * Any click on the user info block marks the close as user-driven; only a click with collapse
     * set starts an animated collapse.
     */
    private class UserInfoListener implements AdVideoUserInfoContainer.OnClickCallback {
        private final RewardPanel panel;

        UserInfoListener(RewardPanel panel) {
            this.panel = panel;
        }

        @Override
        public void onClick(boolean collapse) {
            panel.userClickedClose = true;
            if (collapse) {
                panel.animateToggle(false, true);
            }
        }
    }

    private class VideoEventListener implements VideoViewHolder.InterceptOnTouchListener {
        private final RewardPanel panel;

        VideoEventListener(RewardPanel panel) {
            this.panel = panel;
        }

        @Override
        public void onClick() {
            // putOpt leaves the key out when the cost URL is null, and a JSON failure is ignored
            // so the landing page still opens.
            JSONObject data = new JSONObject();
            try {
                data.putOpt("costUrl", panel.adModel.getCostUrl());
            } catch (JSONException e) {
                // ignored
            }
            panel.eventReporter.openAdLanding(panel.adModel.getClickUrl(), data);
        }

        @Override
        public void onClose() {
            // Passing false skips the vclose event; close still reports vplayend and tears the
            // panel down.
            panel.close(false);
        }

        @Override
        public void onTouch(View view, MotionEvent event) {
            // Touches on the video are forwarded to the web container, so dragging over the video
            // moves the panel as well.
            if (panel.webContainer != null) {
                panel.webContainer.dispatchTouchEvent(event);
            }
        }
    }

    private class ScrollChangeListener implements WebViewContainer.OnScrollChangeListener {
        private final RewardPanel panel;

        ScrollChangeListener(RewardPanel panel) {
            this.panel = panel;
        }

        @Override
        public void onScrollChanged(int scrollY, int dy) {
            if (panel.videoHolder != null && panel.videoPlayer != null && panel.webContainer != null) {
                panel.accumulatedScroll += dy;
                // Float division avoids integer truncation. With expanded 800 and minimum 200 the
                // range is 600; at margin 500 the mask ratio is (800 - 500) / 600 = 0.5, giving
                // alpha 0.3.
                float scrollableHeight = panel.expandedTopMargin - panel.webContainer.getMinTopMargin();
                if (panel.closeButton != null) {
                    float progress = panel.webContainer.getTopMargin() / scrollableHeight;
                    panel.closeButton.onProgressChanged(progress);
                }
                if (panel.popupManager != null) {
                    panel.popupManager.onScrollChanged(panel.webContainer.getTopMargin(),
                            panel.expandedTopMargin, panel.webContainer.getMinTopMargin());
                }
                panel.setMaskAlphaInstance((panel.expandedTopMargin - panel.webContainer.getTopMargin()) / scrollableHeight);
                // The show event is posted only for the first scroll callback of a drag.
                if (!panel.hasReportedShow) {
                    panel.hasReportedShow = true;
                    EventBus.provider.getInstance().post(new PopupEvent(3));
                }
            }
        }
    }

    private class ScrollEndListener implements WebViewContainer.OnUpListener {
        private final RewardPanel panel;

        ScrollEndListener(RewardPanel panel) {
            this.panel = panel;
        }

        @Override
        public void onUp(boolean isInertialScroll) {
            if (panel.webContainer == null) {
                return;
            }
            int currentMargin = panel.webContainer.getTopMargin();
            // A near-still release on a collapsed panel is a tap: it expands and skips the
            // snapping logic.
            if (Math.abs(panel.accumulatedScroll) < SCROLL_SLOP && !panel.isPanelExpanded) {
                panel.accumulatedScroll = 0;
                panel.toggleExpandedInstance(true);
                return;
            }
            panel.accumulatedScroll = 0;
            // Snapping runs only while the margin sits between the ends; at an end the state is
            // committed at once, expanded for a plain release and collapsed for an inertial one.
            if (currentMargin != panel.webContainer.getMinTopMargin() && currentMargin != panel.webContentHeight) {
                boolean shouldExpand;
                // An inertial release needs the margin to be at least 80% of the expanded margin
                // to expand, a plain one only 20%. With expanded 800 and margin 400 the ratio is
                // 0.5, so a plain release expands and an inertial one collapses.
                double threshold = isInertialScroll ? 0.80 : 0.20;
                if ((double) currentMargin * 1.0 / (panel.expandedTopMargin * 1.0) >= threshold) {
                    shouldExpand = true;
                } else {
                    shouldExpand = false;
                }
                // With the pop showing, the slide parks at the pop height instead. Pop height 300
                // and offset 400 give distance 100 toward expanded, so the offset ends at 300;
                // offset 200 gives distance 100 toward collapsed, also ending at 300. A plain
                // release with offset under 150 simply expands.
                if (panel.popupManager != null && panel.popupManager.isShowing() && shouldExpand) {
                    int offset = panel.expandedTopMargin - currentMargin;
                    if (!isInertialScroll && offset < panel.popupManager.getPopHeight() / 2) {
                        panel.toggleExpandedInstance(shouldExpand);
                        return;
                    }
                    int distance = Math.abs(offset - panel.popupManager.getPopHeight());
                    shouldExpand = offset > panel.popupManager.getPopHeight();
                    panel.animateSlide(shouldExpand, true, distance);
                    return;
                }
                panel.toggleExpandedInstance(shouldExpand);
                return;
            }
            panel.applyExpandedStateInstance(!isInertialScroll);
        }
    }

    private class FlingListener implements WebViewContainer.InterceptFlingListener {
        private final RewardPanel panel;

        FlingListener(RewardPanel panel) {
            this.panel = panel;
        }

        @Override
        public boolean interceptFling(boolean flingUp) {
            // A fly up collapses and a fly down expands whenever the margin is on the matching
            // side of its bound; returning true tells the container the fling was handled.
            if (flingUp && panel.webContainer.getTopMargin() <= panel.expandedTopMargin) {
                panel.toggleExpandedInstance(false);
                return true;
            }
            if (!flingUp && panel.webContainer.getTopMargin() >= panel.webContainer.getMinTopMargin()) {
                panel.toggleExpandedInstance(true);
                return true;
            }
            return false;
        }
    }

    private class ScrollTopChecker implements WebViewContainer.InterceptScrollListener {
        private final RewardPanel panel;

        ScrollTopChecker(RewardPanel panel) {
            this.panel = panel;
        }

        @Override
        public boolean interceptScroll() {
            // True only while the web view's own scroll position is at or above its top.
            return panel.eventReporter.getWebViewScrollY() <= 0;
        }
    }

    private class SlideAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
        private final RewardPanel panel;
        private final boolean expanded;
        private final boolean naturalDistance;
        private final int distance;
        private int step;
        private float lastFraction = 0.0f;
        private float currentY;
        private int currentTopMargin;
        private int startOffset;

        /**
         * For expanding, the natural step is the gap up to the expanded margin; for collapsing,
         * the gap down to the minimum. Expanded 800 with current 500 gives 300; a caller-given
         * distance replaces it.
         */
        SlideAnimatorListener(RewardPanel panel, boolean expanded, boolean naturalDistance, int distance) {
            this.panel = panel;
            this.expanded = expanded;
            this.naturalDistance = naturalDistance;
            this.distance = distance;
            int start;
            int end;
            if (expanded) {
                start = panel.expandedTopMargin;
                end = panel.webContainer.getTopMargin();
            } else {
                start = panel.webContainer.getTopMargin();
                end = panel.webContainer.getMinTopMargin();
            }
            startOffset = start - end;
            step = naturalDistance ? startOffset : distance;
            currentTopMargin = panel.webContainer.getTopMargin();
            currentY = panel.videoHolder.getY();
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animator) {
            if (panel.webContainer == null || animator == null) {
                return;
            }
            float fraction = (Float) animator.getAnimatedValue();
            if (expanded) {
                // Each frame moves by the growth in fraction times step, truncated to whole
                // pixels, so the total may fall a few pixels short; for natural slides the end
                // listener then sets the exact margin. Content scrolls opposite to the margin
                // change.
                int delta = (int) (step * (fraction - lastFraction));
                currentY += delta;
                currentTopMargin += delta;
                panel.webContainer.scrollBy(0, -delta);
                panel.webContainer.setTopMargin(currentTopMargin);
            } else {
                int delta = (int) (step * (fraction - lastFraction));
                currentY -= delta;
                currentTopMargin -= delta;
                panel.webContainer.scrollBy(0, delta);
                panel.webContainer.setTopMargin(currentTopMargin);
            }
            lastFraction = fraction;
        }
    }

    private class SlideEndListener extends AnimatorListenerAdapter {
        private final RewardPanel panel;
        private final boolean applyState;
        private final boolean expandedState;

        /**
         * applyState is true for natural-distance slides, which commit a full state at the end;
         * other slides park at the pop height.
         */
        SlideEndListener(RewardPanel panel, boolean applyState, boolean expandedState) {
            this.panel = panel;
            this.applyState = applyState;
            this.expandedState = expandedState;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (applyState) {
                panel.applyExpandedStateInstance(expandedState);
            } else {
                // scrollToOffsetInstance places the margin popHeight pixels below the expanded
                // position.
                panel.scrollToOffsetInstance(panel.popupManager.getPopHeight());
            }
            if (panel.popupManager != null) {
                panel.popupManager.onPopupInteracted();
            }
        }
    }

    private class SlideBarListener implements AdPopController.PopupListener {
        private final RewardPanel panel;

        SlideBarListener(RewardPanel panel) {
            this.panel = panel;
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            panel.userClickedClose = true;
            if (visible) {
                panel.animateToggle(false, true);
            }
        }

        @Override
        public void onHeightChanged(int height) {
            if (panel.webContainer != null) {
                // Only the part of the new height not already covered by the current offset is
                // slid. Expanded 800, margin 700 and height 300 give 300 - 100 = 200, leaving the
                // margin at 500.
                int offset = Math.max(0, height - (panel.expandedTopMargin - panel.webContainer.getTopMargin()));
                panel.animateSlide(false, true, offset);
            }
            panel.setUserInfoVisibility(View.GONE, true);
        }

        @Override
        public void onPopupClosed() {
            // Clearing the mask and the scroll sum resets the panel's look and tap detection after
            // the pop goes away.
            panel.setMaskAlphaInstance(0.0f);
            panel.accumulatedScroll = 0;
            if (panel.closeButton != null) {
                panel.closeButton.showArrow();
            }
        }

        @Override
        public void onCountdownUpdate(boolean isCountdownEnd, boolean isFullyVisible) {
            // A fully visible countdown asks to expand; the user info block is shown either way.
            if (panel.webContainer != null && isFullyVisible) {
                panel.toggleExpandedInstance(true);
            }
            panel.setUserInfoVisibility(View.VISIBLE, true);
        }
    }

    private class OutClickListener implements View.OnClickListener {
        private final RewardPanel panel;

        OutClickListener(RewardPanel panel) {
            this.panel = panel;
        }

        @Override
        public void onClick(View view) {
            // Clicks outside toggle the panel, and collapsing this way counts as a user close.
            if (panel.isPanelExpanded) {
                panel.userClickedClose = true;
                panel.animateToggle(false, true);
            } else {
                panel.animateToggle(true, true);
            }
        }
    }

    private class PlayerListener implements app.game.ad.reward.core.ui.PlayerListener {
        private final RewardPanel panel;

        PlayerListener(RewardPanel panel) {
            this.panel = panel;
        }

        @Override
        public boolean onError() {
            // An error is reported as the end of playback.
            panel.reportEvent("vplayend");
            return false;
        }

        @Override
        public void onStart() {
            panel.isMediaPlaying = true;
            if (panel.playCount == 0) {
                panel.reportEvent("vstart");
            } else {
                panel.reportEvent("vrepeatedplay");
            }
            if (panel.bottomLayout != null) {
                // Hides the foreground layout once playback starts, then begins the 100 ms polling
                // loop.
                panel.bottomLayout.setVisibility(View.INVISIBLE);
            }
            panel.startProgressUpdates();
        }

        @Override
        public void onPause() {
            if (panel.isMediaPlaying) {
                panel.isMediaPlaying = false;
                panel.reportEvent("vpause");
                panel.stopProgressUpdates();
            }
        }

        @Override
        public void onResume() {
            // Resuming does not restart the polling loop; only onStart does.
            panel.isMediaPlaying = true;
            panel.reportEvent("vcontinueplay");
        }

        @Override
        public void onPrepared() {
            // The duration is kept for reporting vplayend when the player's position reads 0.
            panel.totalDuration = panel.videoPlayer.getDuration();
            if (panel.closeButton != null) {
                panel.closeButton.bringToFront();
            }
        }

        @Override
        public void onCompletion() {
            // Counted before reporting, so the following onStart reports vrepeatedplay.
            panel.playCount++;
            panel.reportEvent("vplayend");
        }
    }

    public RewardPanel(Context context, AdInfo adInfo, AdOverlayBuilder delegate) {
        this.context = context;
        this.adModel = adInfo;
        this.eventReporter = delegate;
        // Stats and the layout are created before initViews, which reads every child view from the
        // layout.
        this.statsManager = new StatsManager(context, adInfo.getStatsParams());
        this.rewardVideoPanel = new AdVideoLayout(context, adInfo, delegate);
        initViews();
    }

    private void initViews() {
        adImageVIew = rewardVideoPanel.getCloseButton();
        closeLayout = rewardVideoPanel.getRootLayout();
        adVideoView = rewardVideoPanel.getRewardVideoView();
        rootLayout = rewardVideoPanel.getWebContentFrameView();
        bottomLayout = rewardVideoPanel.getForegroundLayout();
        // All wiring depends on these five views; if any is missing the panel keeps null fields
        // and most methods return early.
        if (rootLayout != null && adVideoView != null && closeLayout != null && adImageVIew != null
                && bottomLayout != null) {
            // Set before the listeners are bound, since they compute ranges from it.
            expandedTopMargin = AdScreenUtils.getTopOffset(context);
            bindWebContainerListeners();
            bindPlayerAndPanel();
            bindCloseButton();
            bindUserInfoCallback();
            initSlideBar(rootLayout, adModel);
        }
    }

    private void bindWebContainerListeners() {
        webContainer = rewardVideoPanel.getWebContainer();
        if (webContainer != null) {
            webContentHeight = webContainer.getMeasuredHeight();
            webContainer.setOnScrollChangeListener(scrollChangeListener);
            webContainer.setOnUpListener(scrollEndListener);
            webContainer.setInterceptFlingListener(new FlingListener(this));
            webContainer.setInterceptScrollLister(new ScrollTopChecker(this));
        }
    }

    private void bindPlayerAndPanel() {
        videoHolder = rewardVideoPanel.getVideoHolder();
        // The holder and player are used without null checks here.
        videoHolder.setInterceptOnTouchListener(new VideoEventListener(this));
        videoPlayer = rewardVideoPanel.getPlayer();
        videoPlayer.setListener(new PlayerListener(this));
    }

    private void bindCloseButton() {
        closeButton = rewardVideoPanel.getEndCardView();
        if (closeButton != null) {
            closeButton.setOutClickListener(new OutClickListener(this));
        }
    }

    private void bindUserInfoCallback() {
        userInfoContainer = rewardVideoPanel.getUserInfoContainer();
        userInfoContainer.setOnClickCallback(new UserInfoListener(this));
    }

    private void initSlideBar(ViewGroup parent, AdInfo adInfo) {
        if (parent != null && adInfo != null) {
            // popupManager stays null if either argument is null, which is why its callers check
            // it.
            popupManager = new AdPopController(parent, adInfo);
            popupManager.setListener(new SlideBarListener(this));
        }
    }

    private void toggleExpandedInstance(boolean requestedState) {
        animateToggle(requestedState, false);
    }

    private void animateToggle(boolean expand, boolean animate) {
        // Requests are ignored until the expanded margin is positive and all three views exist.
        if (expandedTopMargin <= 0 || videoHolder == null || webContainer == null || videoPlayer == null) {
            return;
        }
        slideTo(expand, animate);
    }

    public void slideTo(boolean expand, boolean animate) {
        animateSlide(expand, animate, -1);
    }

    // a distance of -1 slides the whole way between the collapsed and expanded positions
    public void animateSlide(boolean expand, boolean animate, int distance) {
        if (videoHolder == null || webContainer == null) {
            return;
        }
        // Both paths animate over 250 ms. A non-animated request yields to a running slide; an
        // animated one cancels it, and ValueAnimator.cancel still fires the old slide's end
        // listener, which commits or parks its state first.
        if (!animate && isSlideAnimating()) {
            return;
        }
        boolean naturalDistance = distance == -1;
        cancelSlideAnimation();
        heightAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        heightAnimator.setDuration(250);
        heightAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        heightAnimator.addUpdateListener(new SlideAnimatorListener(this, expand, naturalDistance, distance));
        heightAnimator.addListener(new SlideEndListener(this, naturalDistance, expand));
        heightAnimator.start();
    }

    private void applyExpandedStateInstance(boolean expand) {
        if (webContainer == null || videoPlayer == null) {
            return;
        }
        // Expanding moves the content and margin to the expanded position, restarts the video if
        // it is not playing, shows the cover image and clears the mask.
        if (expand) {
            isPanelExpanded = true;
            webContainer.scrollBy(0, -(expandedTopMargin - webContainer.getTopMargin()));
            webContainer.setTopMargin(expandedTopMargin);

            if(!videoPlayer.isPlaying())
                videoPlayer.restart();

            EventBus.provider.getInstance().post(new PopupEvent(1));

            if (closeButton != null) {
                closeButton.onProgressChanged(1.0f);
            }
            if (popupManager != null) {
                popupManager.onScrollChanged(webContainer.getTopMargin(), expandedTopMargin,
                        webContainer.getMinTopMargin());
            }
            if (adImageVIew != null) {
                adImageVIew.setVisibility(View.VISIBLE);
            }
            setMaskAlphaInstance(0.0f);
        } else {
            // Collapsing pins the margin at the minimum, pauses the video, hides the cover image
            // and sets the full mask; it also counts as a user close.
            isPanelExpanded = false;
            userClickedClose = true;
            webContainer.scrollBy(0, webContainer.getTopMargin() - webContainer.getMinTopMargin());
            webContainer.setTopMargin(webContainer.getMinTopMargin());
            videoPlayer.pause();

            EventBus.provider.getInstance().post(new PopupEvent(2));

            if (closeButton != null) {
                closeButton.onProgressChanged(0.0f);
            }
            if (popupManager != null) {
                popupManager.onScrollChanged(webContainer.getTopMargin(), expandedTopMargin,
                        webContainer.getMinTopMargin());
            }
            if (adImageVIew != null) {
                adImageVIew.setVisibility(View.GONE);
            }
            setMaskAlphaInstance(1.0f);
        }
        // Re-arms the show event for the next drag.
        hasReportedShow = false;
    }

    private void scrollToOffsetInstance(int offset) {
        if (videoHolder == null || webContainer == null) {
            return;
        }
        // The offset is measured down from the expanded position and must lie within 0..expanded
        // minus minimum; values outside are ignored. Expanded 800, minimum 200, margin 700 and
        // offset 300 give dy 200 and margin 500.
        if (offset >= 0 && offset <= expandedTopMargin - webContainer.getMinTopMargin()) {
            int dy = offset - (expandedTopMargin - webContainer.getTopMargin());
            webContainer.scrollBy(0, dy);
            webContainer.setTopMargin(expandedTopMargin - offset);
            if (popupManager != null) {
                popupManager.onScrollChanged(webContainer.getTopMargin(), expandedTopMargin,
                        webContainer.getMinTopMargin());
            }
        }
    }

    private void setMaskAlphaInstance(float ratio) {
        if (webContainer == null) {
            return;
        }
        // The ratio is clamped to 0..1 before scaling, so values outside that range give alpha 0
        // or 0.6.
        float clamped = Math.min(1.0f, Math.max(0.0f, ratio));
        float alpha = BG_ALPHA_RATIO * clamped;
        String hex = AdScreenUtils.getAlphaColor(alpha, "");
        int color = clamped > 0.5 ? Color.parseColor(hex) : Color.parseColor(hex);
        webContainer.setBackgroundColor(color);
    }

    /**
     * The animated path fades over 240 ms using only whether the target is VISIBLE, so GONE and
     * INVISIBLE behave the same there.
     */
    public void setUserInfoVisibility(int visibility, boolean animate) {
        if (userInfoContainer == null) {
            return;
        }
        if (animate) {
            userInfoContainer.animateVisibility(240L, visibility == View.VISIBLE);
        } else {
            userInfoContainer.setVisibility(visibility);
        }
    }

    public void loadVideo(String videoPath) {
        // Plays looping and autoplaying without any controls, stretched to fill, muted when the
        // delegate says so.
        if (adVideoView != null) {
            AdConfig config = new AdConfig();
            config.autoPlay = true;
            config.showControls = false;
            config.showPlayButton = false;
            config.showFullscreenButton = false;
            config.showProgress = false;
            config.objectFit = "fill";
            config.loop = true;
            config.muted = eventReporter.isMuted();
            adVideoView.play(videoPath, config);
        }
    }

    public void close(boolean fromUser) {
        // A user close reports vclose before vplayend.
        if (fromUser) {
            reportEvent("vclose");
        }
        reportEvent("vplayend");
        release();
        // The layout is nulled after removal, so a second close removes nothing but still reports
        // its events.
        if (closeLayout != null) {
            closeLayout.setAnimation(AnimationUtils.loadAnimation(context, AdResources.Anim.ng_game_ad_close));
            eventReporter.removeView(closeLayout);
            closeLayout = null;
        }
    }

    public View getCloseLayout() {
        return closeLayout;
    }

    public AdImageVIew getCoverImage() {
        return adImageVIew;
    }

    public void release() {
        // Stops the polling loop before the layout releases the player, so no tick reads a
        // released player.
        stopProgressUpdates();
        rewardVideoPanel.release();
    }
}
