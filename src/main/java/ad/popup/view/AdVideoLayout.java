/*
 * Builds the view tree of a full-screen video ad above a web landing area: a black root holds a
 * column with the web container, a cover layer, a video holder with its player, and a close
 * button. The constructor runs initViews, which builds the web content, takes the screen height as
 * the video band height, then calls updateLayout. That method adds the video views only when the
 * ad has a video URL, then sets the web margins. Each add method returns early when its view
 * exists or a view it needs is missing, which fixes their call order.
 */
package ad.popup.view;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.ad.video.contract.AdVideoPlayer;
import app.game.ad.AdResources;

import com.baidu.swan.game.ad.component.AdImageVIew;
import com.baidu.swan.game.ad.maxview.AdVideoUserInfoContainer;
import com.baidu.swan.game.ad.maxview.VideoViewHolder;
import com.baidu.swan.game.ad.maxview.WebViewContainer;
import com.baidu.swan.game.ad.view.RewardVideoView;
import com.facebook.drawee.view.SimpleDraweeView;

import app.core.game.ad.crius.model.AdInfo;
import app.game.ad.overlay.AdOverlayBuilder;
import swan.app.core.ads.common.util.AdScreenUtils;

public class AdVideoLayout {

    public WebViewContainer webContainer;
    public FrameLayout webContentFrame;
    /**
     * Measured height of the web container, written by PreDrawListener on the first pre-draw and
     * read back there as the web content frame's height.
     */
    public int contentHeight;
    /**
     * Height of the video band; initViews sets it to the screen height before any video view is
     * built, and adjustVideoLayout also uses it as the top offset of the web content.
     */
    public int containerHeight;
    public AdInfo adData;
    /**
     * Holds the player taken from the reward video view; while set, addRewardVideo returns early
     * and addUserInfo may run.
     */
    public AdVideoPlayer endCardView;
    public AdVideoUserInfoContainer userInfoContainer;
    public double videoAspect;
    public VideoViewHolder videoHolder;
    public Context context;
    public FrameLayout playerContainer;
    /**
     * Screen height over width, e.g. 2340 / 1080 ≈ 2.17; initViews casts to float before dividing
     * so the fraction is kept.
     */
    public float screenAspect;
    public ImmersiveTipView endCardView2;
    public RewardVideoView rewardVideoView;
    public int closeDelay = 5;
    public int playState = 0;
    public RelativeLayout rootLayout;
    public AdImageVIew closeButton;
    public AdOverlayBuilder adOverlayBuilder;
    public RelativeLayout foregroundLayout;
    public SimpleDraweeView coverImage;

    public AdVideoLayout (Context context, AdInfo adData, AdOverlayBuilder adOverlayBuilder) {
        this.context = context;
        this.adData = adData;
        this.adOverlayBuilder = adOverlayBuilder;
        initViews();
    }

    int getContentHeight() {
        return contentHeight;
    }

    void setContentHeight(int contentHeight) {
        this.contentHeight = contentHeight;
    }

    static void refreshLayout(AdVideoLayout layout) {
        layout.updateLayout();
    }

    /**
     * Each call makes a new full-size placeholder with the immersive background and no image; one
     * goes under the foreground layer and one into the video holder.
     */
    @NonNull
    private SimpleDraweeView createCoverImage () {
        SimpleDraweeView coverImage = new SimpleDraweeView(context);
        FrameLayout.LayoutParams coverParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
        coverImage.setBackgroundResource(AdResources.DrawableRes.ad_immersive_video_bg);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        coverImage.setLayoutParams(coverParams);
        return coverImage;
    }

    /**
     * Needs the root and runs once: the 39 dp square with 10 dp padding on each side leaves 19 dp
     * for the icon, with a 5 dp end margin.
     */
    private void addCloseButton () {
        if (rootLayout == null || closeButton != null) {
            return;
        }

        closeButton = new AdImageVIew(context);
        RelativeLayout.LayoutParams closeParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeParams.setMarginEnd(AdScreenUtils.dp2px(5f));
        closeParams.height = AdScreenUtils.dp2px(39.0f);
        closeParams.width = AdScreenUtils.dp2px(39.0f);
        int padding = AdScreenUtils.dp2px(10.0f);
        closeButton.setPadding(padding, padding, padding, padding);
        closeButton.setImageResource(AdResources.DrawableRes.ad_vertical_video_detail_close_btn);
        closeButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        rootLayout.addView(closeButton, closeParams);
    }

    private void addForegroundView () {
        if (this.foregroundLayout != null) {
            return;
        }

        foregroundLayout = (RelativeLayout) LayoutInflater.from(context).inflate(
                AdResources.Layout.swan_ad_video_detail_forground_view, rootLayout, false);
        // Keeps the inflated layout's own image view as the cover; addRewardVideo later loads the
        // ad's cover URL into it, so updateLayout calls this before addVideoViews.
        coverImage = foregroundLayout.findViewById(AdResources.Id.ad_video_img);
        foregroundLayout.addView(createCoverImage(), 0);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) coverImage.getLayoutParams();
        videoAspect = adData.getVideoRatio();
        if (params != null) {
            // Passes 1 / videoAspect where addPlayerContainer passes videoAspect itself, so a
            // ratio of 0.5 reaches LayoutUtils here as 2.0.
            LayoutUtils.applyRelativeLayout(params, AdScreenUtils.getScreenWidth(context), containerHeight, 1.0 / videoAspect, screenAspect, true);
            coverImage.setLayoutParams(params);
        }
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        frameParams.height = containerHeight;
        rootLayout.addView(foregroundLayout, frameParams);
    }

    private void addEndCard () {
        if (endCardView2 != null) {
            return;
        }

        if (webContainer == null) {
            return;
        }

        this.endCardView2 = new ImmersiveTipView(context);
        webContainer.addView(endCardView2);
        this.endCardView2.setStage(5, 0);
    }

    /**
     * Needs the video holder, so addVideoViews calls it after addVideoHolder; addRewardVideo then
     * puts the reward view inside this frame.
     */
    private void addPlayerContainer () {
        if (playerContainer != null || videoHolder == null) {
            return;
        }

        // The video ratio is read here again when the player container is first built.
        videoAspect = adData.getVideoRatio();
        playerContainer = new FrameLayout(context);
        FrameLayout.LayoutParams playerParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        LayoutUtils.applyFrameLayout(playerParams, AdScreenUtils.getScreenWidth(context), containerHeight, videoAspect, screenAspect, true);
        videoHolder.addView(playerContainer, playerParams);
    }

    private void updateLayout () {
        // Without a video URL no video views are built; the holder, created invisible, is shown
        // only after adjustVideoLayout has placed it.
        if (!TextUtils.isEmpty(adData.getVideoUrl())) {
            addForegroundView();
            addVideoViews();
            adjustVideoLayout();
            if (videoHolder != null) {
                videoHolder.setVisibility(View.VISIBLE);
            }
        }

        // Runs with or without video: the container keeps at least 49 dp at the top, and the frame
        // gets 49 dp bottom padding with its other three paddings unchanged.
        if (webContainer != null) {
            int webHeight = AdScreenUtils.dp2px(49.0f);
            webContainer.setMinTopMargin(webHeight);
            if (webContentFrame != null) {
                webContentFrame.setPadding(webContentFrame.getPaddingLeft(),
                        webContentFrame.getPaddingTop(),
                        webContentFrame.getPaddingRight(),
                        webHeight);
            }
        }
    }

    /**
     * Runs only after addRewardVideo has set the player. The container is kept only when a(adData)
     * returns true; otherwise the field goes back to null, so a later call can build it again.
     */
    private void addUserInfo () {
        if (endCardView == null || userInfoContainer != null) {
            return;
        }
        userInfoContainer = new AdVideoUserInfoContainer(context);
        if (userInfoContainer.a(adData)) {
            userInfoContainer.a(videoHolder);
        } else {
            userInfoContainer = null;
        }
    }

    /**
     * The order matters: each step returns early without the view the previous step creates, the
     * holder, then the player frame, then the player.
     */
    private void addVideoViews () {
        addVideoHolder();
        if (videoHolder != null) {
            // The placeholder becomes the holder's first child, so the player frame added next
            // draws over it.
            videoHolder.addView(createCoverImage());
        }
        addPlayerContainer();
        addRewardVideo();
        addUserInfo();
        addEndCard();
    }

    /**
     * The holder spans the full width and the video band height at the top, starts invisible, and
     * its click listener rebuilds views only once it has no children.
     */
    private void addVideoHolder () {
        if (videoHolder != null) {
            return;
        }
        videoHolder = new VideoViewHolder(context);
        videoHolder.setOnClickListener(new ClickListener(this));
        FrameLayout.LayoutParams videoHolderParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        videoHolderParams.height = containerHeight;
        videoHolderParams.gravity = Gravity.TOP;
        if (rootLayout != null) {
            rootLayout.addView(videoHolder, videoHolderParams);
        }
        videoHolder.setBackgroundResource(AdResources.DrawableRes.ad_immersive_video_bg);
        videoHolder.setEnableSlideLeft(true);
        videoHolder.setVisibility(View.INVISIBLE);
        addCloseButton();
    }

    private void adjustVideoLayout () {
        if (videoHolder == null || webContainer == null || webContentFrame == null) {
            return;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) webContentFrame.getLayoutParams();
        // Pushes the web content one full screen height down, so the video band fills the screen
        // at first; the container's top margin and top limit get the same value.
        layoutParams.topMargin = containerHeight;
        webContainer.setTopMargin(containerHeight);
        webContainer.setTopLimit(containerHeight);
        webContainer.setStyle(3);
        webContentFrame.setLayoutParams(layoutParams);

        if (!(webContainer.getParent() instanceof View)) {
            return;
        }

        View backDropView = (View) webContainer.getParent();
        int backDropIndex = rootLayout.indexOfChild(backDropView);
        // Root children start as column, foreground, holder, close button, with the column at 0;
        // moving the holder there gives holder, column, foreground, close, then moving the
        // foreground gives foreground, holder, column, close, so the web column draws above the
        // video. Math.max turns a missing index of -1 into 0.
        attachToIndex(videoHolder, Math.max(backDropIndex, 0));
        attachToIndex(foregroundLayout, Math.max(backDropIndex, 0));
    }

    /**
     * Skips when a player exists or no player frame was built. An empty cover URL leaves the cover
     * image unloaded, but it is still made visible.
     */
    private void addRewardVideo () {
        if (endCardView != null || playerContainer == null) {
            return;
        }
        rewardVideoView = new RewardVideoView(context);
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        rewardVideoView.setLayoutParams(layoutParams);
        rewardVideoView.setGravity(Gravity.TOP);
        playerContainer.addView(rewardVideoView);
        endCardView = rewardVideoView.getPlayer();
        String imageUrl = adData.getCoverUrl();
        if (coverImage != null) {
            if (!TextUtils.isEmpty(imageUrl)) {
                Uri uri = AdScreenUtils.parseUri(imageUrl);
                coverImage.setImageURI(uri);
            }
            coverImage.setVisibility(View.VISIBLE);
        }
    }

    private void initViews () {
        if (videoHolder != null) {
            if (videoHolder.getChildCount() == 0) {
                release();
            }
        }
        // The content column is built first because later steps need the web container and frame
        // it creates.
        rootLayout = new RelativeLayout(context);
        rootLayout.setBackgroundColor(Color.BLACK);
        LinearLayout contentLayout = createContentLayout();
        rootLayout.addView(contentLayout);

        // Both values are set before updateLayout, since the add methods size their views from
        // them.
        containerHeight = AdScreenUtils.getScreenHeight(context);
        screenAspect = (float) AdScreenUtils.getScreenHeight(context) / AdScreenUtils.getScreenWidth(context);
        updateLayout();
    }

    public RelativeLayout getForegroundLayout() {
        return this.foregroundLayout;
    }

    public ImmersiveTipView getEndCardView() {
        return this.endCardView2;
    }

    public RelativeLayout getRootLayout () {
        return rootLayout;
    }

    public AdVideoPlayer getPlayer() {
        return this.endCardView;
    }

    public VideoViewHolder getVideoHolder() {
        return this.videoHolder;
    }

    public RewardVideoView getRewardVideoView () {
        return this.rewardVideoView;
    }

    public WebViewContainer getWebContainer () {
        return this.webContainer;
    }

    /**
     * Creates the web container and content frame in a vertical column and hands the frame with
     * the ad data to the overlay builder's initLanding; the frame's final height comes from
     * PreDrawListener.
     */
    public LinearLayout createContentLayout () {
        final LinearLayout layoutContainer = new LinearLayout(context);
        layoutContainer.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams frameParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);

        webContainer = new WebViewContainer(context);
        webContainer.setClipChildren(false);
        webContainer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webContainer.setHandleTopYMove(true);
        frameParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        ViewTreeObserver observer = webContainer.getViewTreeObserver();
        if (observer != null) {
            observer.addOnPreDrawListener(new PreDrawListener(this));
        }
        webContainer.setMinFlingVelocity(400);
        webContainer.setUpYVelocityRatio(3.5f);
        webContentFrame = new FrameLayout(context);
        webContainer.addView(webContentFrame, frameParams);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webContentFrame.setOutlineProvider(new OutlineProvider(this));
            webContentFrame.setClipToOutline(true);
        }

        adOverlayBuilder.initLanding(context, webContentFrame, adData);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        layoutContainer.setClipChildren(false);
        layoutContainer.addView(webContainer, layoutParams);
        return layoutContainer;
    }

    public AdVideoUserInfoContainer getUserInfoContainer() {
        return this.userInfoContainer;
    }

    public AdImageVIew getCloseButton() {
        return this.closeButton;
    }

    public FrameLayout getWebContentFrameView () {
        return this.webContentFrame;
    }

    /**
     * Moves the view to the given child index of its parent.
     */
    public static void attachToIndex (@NonNull View view, int index) {
        if (view.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent.indexOfChild(view) != index) {
                parent.removeViewInLayout(view);
                // The child count is one lower after removal, and addView rejects an index past
                // the end; with three children and index 5 the view goes back in at 2, the last
                // slot.
                parent.addView(view, Math.min(index, parent.getChildCount()));
            }
        }
    }

    /**
     * Stops the player, detaches and empties the video holder, removes the close button and
     * releases the tip view, nulling each field; the player frame, foreground layer and web views
     * stay.
     */
    public void release() {
        if (userInfoContainer != null) {
            userInfoContainer.a();
            userInfoContainer = null;
        }

        if (endCardView != null) {
            endCardView.stop();
            endCardView = null;
        }

        if (videoHolder != null) {
            ViewGroup parent = (ViewGroup) this.videoHolder.getParent();
            if (parent != null) {
                parent.removeView(this.videoHolder);
            }
            videoHolder.removeAllViews();
            videoHolder = null;
        }

        if (closeButton != null) {
            closeButton.setVisibility(View.GONE);
            if (rootLayout != null) {
                rootLayout.removeView(closeButton);
            }
            closeButton = null;
        }

        if (endCardView2 != null) {
            endCardView2.release();
            endCardView2 = null;
        }
    }
}
