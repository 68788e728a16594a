/*
 * Builds a banner ad view from an inflated layout, fills it from an AdElementInfo and routes its
 * clicks to callbacks that callers set later. Each constructor stores its inputs and then calls
 * initViews, which looks up the child views, sets text and images, picks the click handler and,
 * when ad data exists, leaves the root INVISIBLE; without ad data it shows the no-ad tips instead.
 * updateSize then lays out every panel as a fraction of the banner's pixel height or width, using
 * BannerLayoutRatios. show and hide toggle the root's visibility and share hideTask, which show
 * posts on the UI thread so the banner hides itself after the configured delay.
 */
package app.game.ad.position;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.swan.game.ad.component.AdImageVIew;
import com.baidu.swan.game.ad.entity.AdElementInfo;
import com.baidu.swan.game.ad.jsbridge.CommandType;

import app.game.ad.AdResources;
import app.game.ad.event.listener.ActionCallback;
import app.game.ad.command.CommandListener;
import app.game.ad.config.AdConfig;
import swan.lib.core.main.util.HandlerUtils;
import swan.app.core.ads.common.util.AdScreenUtils;

/**
 * Banner ad view.
 */
public class BannerAdView {

    /**
     * Fengchao logo url.
     */
    @SuppressLint("BDOfflineUrl")
    private static final String AD_ICON_URL = "https://static.example/cpro/ui/noexpire/"
            + "css/2.1.4/img/mob-adIcon_2x.png";

    /**
     * Width in pixels.
     */
    private int width;

    /**
     * Height in pixels.
     */
    private int height;

    /**
     * Root view.
     */
    private View rootView;

    /**
     * Hide ad when time's up.
     */
    private Runnable hideTask = new HideTask();

    /**
     * Banner container.
     */
    private LinearLayout container;

    /**
     * Close listener.
     */
    private OnCloseListener closeListener;

    /**
     * Close button.
     */
    private ImageView closeButton;

    /**
     * Command listener.
     */
    private CommandListener commandListener;

    /**
     * Click listener.
     */
    private ActionCallback clickListener;

    /**
     * Context.
     */
    private Context context;

    /**
     * Whether show close button.
     */
    private boolean showClose;

    /**
     * Whether to download directly.
     */
    private boolean directDownload;

    /**
     * Click listener for banner view.
     */
    private View.OnClickListener bannerClickListener;

    /**
     * Click listener for download.
     */
    private View.OnClickListener downloadClickListener;

    /**
     * Left panel.
     */
    private RelativeLayout leftPanel;

    /**
     * Banner ad info.
     */
    private AdElementInfo adInfo;

    /**
     * The image of the left panel.
     */
    private AdImageVIew bannerImage;

    /**
     * The image of ad text.
     */
    private AdImageVIew adTextImage;

    /**
     * Right panel view.
     */
    private RelativeLayout rightPanel;

    /**
     * Bottom right panel.
     */
    private RelativeLayout rightBottomPanel;

    /**
     * Ad title.
     */
    private TextView titleView;

    /**
     * Ad app name.
     */
    private TextView appNameView;

    /**
     * Action button.
     */
    private Button actionButton;

    /**
     * Ad tag.
     */
    private String tag;

    /**
     * Constructor.
     *
     * @param ctx context
     */
    public BannerAdView(Context ctx) {
        // With no ad info, initViews takes its no-ad path, and showClose and directDownload stay
        // false, so no click handlers or close button are attached.
        this.context = ctx;
        initViews();
    }

    /**
     * Set up the show type.
     *
     * @param ctx            context
     * @param ad             ad info
     * @param adTag          ad tag
     * @param isDownloadShow if to download directly
     */
    public BannerAdView(Context ctx, AdElementInfo ad, String adTag, boolean isDownloadShow) {
        // Every field must be assigned before initViews runs, because it reads adInfo, showClose
        // and directDownload to decide what to show and wire.
        this.context = ctx;
        this.adInfo = ad;
        this.tag = adTag;
        this.showClose = AdConfig.getInstance().isShowClose();
        this.directDownload = isDownloadShow;
        initViews();
    }

    /**
     * Get the view.
     *
     * @return view
     */
    public View getView() {
        return rootView;
    }

    /**
     * Update view size.
     *
     * @param size requested width
     */
    public void updateSize(int size) {
        // Worked example: if getPixelWidth returns 900, then height = 900 / 3 = 300, the left
        // panel is 450 wide and the right panel is 450 wide.
        width = AdScreenUtils.getPixelWidth(size);
        height = (int) (width / BannerLayoutRatios.ASPECT_RATIO);

        rootView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        container.setLayoutParams(new RelativeLayout.LayoutParams(width, height));

        // The left width derives from height, not width; with ratios 3 and 1.5 the left panel
        // takes exactly half the banner (300 * 1.5 = 450).
        int leftWidth = (int) (height * BannerLayoutRatios.LEFT_WIDTH_RATIO);
        leftPanel.setLayoutParams(new LinearLayout.LayoutParams(leftWidth, height));
        // For 450 by 300 the ad-text image is 67 by 36 after int truncation of 67.5 and 36.
        int adIconWidth = (int) (leftWidth * BannerLayoutRatios.ICON_WIDTH_RATIO);
        int adIconHeight = (int) (height * BannerLayoutRatios.ICON_HEIGHT_RATIO);
        RelativeLayout.LayoutParams adTextImageLayoutParams =
                new RelativeLayout.LayoutParams(adIconWidth, adIconHeight);
        adTextImageLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        adTextImageLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        adTextImageLayoutParams.setMarginStart(0);
        adTextImage.setLayoutParams(adTextImageLayoutParams);

        // The right panel gets the remainder instead of its own ratio, so both panels always add
        // up to the full width despite truncation.
        int rightWidth = width - leftWidth;
        rightPanel.setLayoutParams(new LinearLayout.LayoutParams(rightWidth, height));

        int titleTextSize = (int) (height * BannerLayoutRatios.TITLE_TEXT_SIZE_RATIO);
        int titleLineSpace = (int) (height * BannerLayoutRatios.TITLE_LINE_SPACING_RATIO);
        int titleTopMargin = (int) (height * BannerLayoutRatios.TITLE_TOP_MARGIN_RATIO);
        // One side margin, 22 for a 450 right panel, is shared by the title and the bottom row so
        // their edges line up.
        int bottomRightSideMargin = (int) (rightWidth * BannerLayoutRatios.SIDE_MARGIN_RATIO);   // 自定义边距

        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        titleParams.topMargin = titleTopMargin;
        titleParams.leftMargin = bottomRightSideMargin;
        titleParams.rightMargin = bottomRightSideMargin;
        titleView.setLayoutParams(titleParams);
        // Sizes are set in raw pixels because they are computed from the pixel height; for height
        // 300 the title text is 39 px with 18 px extra line spacing.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        titleView.setLineSpacing(titleLineSpace, 1f);

        int bottomRightHeight = (int) (height * BannerLayoutRatios.BOTTOM_HEIGHT_RATIO);
        int bottomBottomMargin = (int) (height * BannerLayoutRatios.BOTTOM_MARGIN_RATIO);

        RelativeLayout.LayoutParams rightBottomParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, bottomRightHeight);
        rightBottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rightBottomParams.bottomMargin = bottomBottomMargin;
        rightBottomParams.leftMargin = bottomRightSideMargin;
        rightBottomParams.rightMargin = bottomRightSideMargin;
        rightBottomPanel.setLayoutParams(rightBottomParams);

        int actionButtonWidth = (int) (rightWidth * BannerLayoutRatios.TEXT_WIDTH_RATIO);
        int actionButtonHeight = (int) (height * BannerLayoutRatios.ACTION_HEIGHT_RATIO);
        // The text size comes from the button height (300 * 0.19 = 57, then 57 * 0.45 = 25) and is
        // applied to both the app name and the button, so they match.
        int actioButtonTextSize = (int) (actionButtonHeight * BannerLayoutRatios.ACTION_TEXT_SIZE_RATIO);

        // The app name takes 216 of a 450 right panel and the button 148, leaving a gap between
        // them in the bottom row.
        int bottomLeftWidth = (int) (rightWidth * BannerLayoutRatios.RIGHT_WIDTH_RATIO);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                bottomLeftWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
        textParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        appNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, actioButtonTextSize);
        textParams.addRule(RelativeLayout.CENTER_VERTICAL);
        appNameView.setLayoutParams(textParams);

        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(
                actionButtonWidth, actionButtonHeight);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        actionButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, actioButtonTextSize);
        actionButton.setLayoutParams(buttonParams);

        // closeButton is assigned only when showClose is set and ad info exists, so otherwise this
        // step is skipped.
        if (closeButton != null) {
            int closeButtonWidth = (int) (height * BannerLayoutRatios.CLOSE_SIZE_RATIO);
            RelativeLayout.LayoutParams btnParams =
                    new RelativeLayout.LayoutParams(closeButtonWidth, closeButtonWidth);
            btnParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            btnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            closeButton.setLayoutParams(btnParams);
        }
    }

    /**
     * Click listener
     */
    private class BannerClickListener implements View.OnClickListener {
        BannerClickListener() {
        }

        @Override
        public void onClick(View view) {
            // The click becomes a BANNER_VIEW command with a null payload; if no command listener
            // has been set yet, the click does nothing.
            if (commandListener != null) {
                commandListener.onCommand(CommandType.BANNER_VIEW, null);
            }
        }
    }

    /**
     * Click listener for download.
     */
    private class DownloadClickListener implements View.OnClickListener {
        DownloadClickListener() {
        }

        @Override
        public void onClick(View view) {
            // The clicked view, either the button or the container, is passed on to the callback.
            if (clickListener != null) {
                clickListener.onDownloadClick(view);
            }
        }
    }

    @SuppressLint("InflateParams")
    private void initViews() {
        Resources res = context.getResources();
        // The layout is inflated with no parent, so its own root sizes are not applied; updateSize
        // supplies explicit layout params instead.
        this.rootView = LayoutInflater.from(context).inflate(AdResources.Layout2.ng_game_banner_ad, null);
        bannerClickListener = new BannerClickListener();
        downloadClickListener = new DownloadClickListener();
        container = rootView.findViewById(AdResources.Id.banner_view);
        leftPanel = rootView.findViewById(AdResources.Id.banner_ad_left);
        bannerImage = rootView.findViewById(AdResources.Id.banner_w_pic);
        if (adInfo != null) {
            // The banner image is loaded only when ad info exists; the ad-text image below is set
            // in both cases.
            bannerImage.setImageUrl(adInfo.Q());
        }
        adTextImage = rootView.findViewById(AdResources.Id.ad_text);
        adTextImage.setImageUrl(AD_ICON_URL);
        rightPanel = rootView.findViewById(AdResources.Id.banner_ad_right);
        rightBottomPanel = rootView.findViewById(AdResources.Id.banner_right_bottom);
        titleView = rootView.findViewById(AdResources.Id.banner_title);
        appNameView = rootView.findViewById(AdResources.Id.banner_app_name);
        if (adInfo != null) {
            titleView.setText(adInfo.Z());
            appNameView.setText(adInfo.h());
        }

        actionButton = rootView.findViewById(AdResources.Id.banner_ad_act);
        actionButton.setVisibility(View.GONE);
        // The button starts GONE and is shown only when a() returns 1 (see-detail text) or 2
        // (download text); any other value keeps it hidden.
        if (adInfo != null && adInfo.a() == 1) {
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(res.getString(AdResources.StringRes2.see_detail));
        }
        if (adInfo != null && adInfo.a() == 2) {
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(res.getString(AdResources.StringRes2.swanapp_ad_download_button));
        }
        // If adInfo is null, leftPanel and rightPanel will gone and no_ad_tips will visible.
        if (adInfo == null) {
            leftPanel.setVisibility(View.GONE);
            rightPanel.setVisibility(View.GONE);
            rootView.findViewById(AdResources.Id.no_ad_tips).setVisibility(View.VISIBLE);
            return;
        } else {
            leftPanel.setVisibility(View.VISIBLE);
            rightPanel.setVisibility(View.VISIBLE);
            rootView.findViewById(AdResources.Id.no_ad_tips).setVisibility(View.GONE);
        }

        // directDownload decides whether both the button and the whole container send download
        // clicks to the ActionCallback or a command to the CommandListener.
        if (directDownload) {
            actionButton.setOnClickListener(downloadClickListener);
            container.setOnClickListener(downloadClickListener);
        } else {
            actionButton.setOnClickListener(bannerClickListener);
            container.setOnClickListener(bannerClickListener);
        }
        // Starting INVISIBLE is what allows the first show call to pass its visibility check and
        // run the enter animation.
        rootView.setVisibility(View.INVISIBLE);

        // Add a close button
        if (showClose) {
            // The close button is looked up only on this path, which is why updateSize null-checks
            // it.
            closeButton = rootView.findViewById(AdResources.Id.close_ad_btn);
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setOnClickListener(new CloseClickListener());
        }
    }

    /**
     * Close click listener.
     */
    private class CloseClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Closing cancels any pending auto-hide but does not hide the view itself; the close
            // listener is left to handle removal.
            HandlerUtils.removeOnUi(hideTask);
            if (closeListener != null) {
                closeListener.onCloseClick();
            }
        }
    }

    /**
     * Hide this ad view task.
     */
    private class HideTask implements Runnable {
        @Override
        public void run() {
            hide();
        }
    }

    /**
     * Set up the close listener.
     *
     * @param listener listener
     */
    public void setCloseListener(OnCloseListener listener) {
        closeListener = listener;
    }

    /**
     * Set up the command listener.
     *
     * @param listener listener
     */
    public void setCommandListener(CommandListener listener) {
        commandListener = listener;
    }

    /**
     * Set up the click listener.
     *
     * @param listener listener
     */
    public void setClickListener(ActionCallback listener) {
        clickListener = listener;
    }

    public void show() {
        // Acting only from INVISIBLE means repeated calls while visible neither restart the
        // animation nor post a second hide task.
        if (rootView != null && rootView.getVisibility() == View.INVISIBLE) {
            Animation enterAnim = AnimationUtils.loadAnimation(context, AdResources.Anim.ng_game_ad_open);
            rootView.setAnimation(enterAnim);
            rootView.setVisibility(View.VISIBLE);
            // The pending hideTask calls hide after the configured delay unless hide or the close
            // button removes it first.
            HandlerUtils.postOnUiDelayed(hideTask, AdConfig.getInstance().getHideDelay());
        }
    }

    public void hide() {
        // Only a VISIBLE view is changed, so a GONE view stays GONE.
        if (rootView != null && rootView.getVisibility() == View.VISIBLE) {
            rootView.setVisibility(View.INVISIBLE);
        }
        // The pending task is removed on every call, so a manual hide also cancels a scheduled
        // one.
        HandlerUtils.removeOnUi(hideTask);
    }

    /**
     * Close listener.
     */
    public interface OnCloseListener {

        /**
         * when close is clicked.
         */
        void onCloseClick();
    }
}
