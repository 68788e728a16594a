/*
 * A landscape-device overlay that inflates a two-column layout: a history list on the left, filled
 * by an asynchronous loader, and on the right either a scrolling column of banner images or, when
 * there are no banners, the current app's icon, texts and agreement link. applyLayoutConfig sizes
 * the columns and mask views from a LandscapeDeviceViewConfig and then calls loadContent, whose
 * listLoaded and bannersLoaded flags keep each part from loading twice. The static refresh finds
 * the live instance through ItemStore's container and reloads only the list, since it clears
 * listLoaded alone. Banner and agreement taps go through small listener classes into the static
 * navigateToScheme and showAgreement. Images load through ImageLoader, with callbacks that set a
 * bitmap only when it is non-null.
 */
package com.baidu.swan.apps.landscapedevice;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.swan.apps.view.SwanAppRoundedImageView;
import com.baidu.swan.apps.view.SwanAppWebPopWindow;

import app.route.SchemeDispatcher;
import app.route.AppContextHolder;
import app.AppConfig;
import app.R;
import app.runtime.SwanAppController;
import app.landscape.device.DeviceAppInfo;
import app.landscape.device.HistoryAdapter;
import app.common.swan.core.landscape.ItemStore;
import app.landscape.device.LandscapeDeviceDataManager;
import app.landscape.device.LandscapeDeviceViewConfig;
import app.launch.model.info.LaunchInfo;
import app.game.factory.SwanServiceLocator;
import app.home.launch.ImageLoader;
import app.home.launch.ScreenUtils;
import app.home.launch.ThreadUtils2;

import java.util.List;

/**
 * Foreground view for landscape devices: a list on the left, and banners or
 * the current app's info on the right.
 */
public class LandscapeDeviceForegroundView extends FrameLayout {

    public static final String TAG = "LandscapeDeviceForegroundView";
    /**
     * Mutable static, initialised from AppConfig.DEBUG when the class loads.
     */
    public static boolean DEBUG = AppConfig.DEBUG;

    public ViewGroup leftLayout;
    public ViewGroup rightLayout;
    public View leftMaskView;
    public View rightMaskView;
    public RecyclerView leftRecyclerView;
    public HistoryAdapter leftAdapter;
    public ScrollView rightScrollView;
    public ViewGroup rightTitleLayout;
    public ViewGroup rightInfoView;
    /**
     * Set before the async request starts, so a second loadContent call before the result arrives
     * does not request again; only refresh clears it.
     */
    public boolean listLoaded;
    /**
     * Nothing shown here clears this flag, so the banners or the info panel are filled once per
     * view, and refresh does not redo them.
     */
    public boolean bannersLoaded;

    //
    // ---------------------------------init views---------------------------------
    //

    public LandscapeDeviceForegroundView(Context context) {
        super(context);
        initViews();
    }

    public LandscapeDeviceForegroundView(@NonNull Context context,
                                         @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public LandscapeDeviceForegroundView(@NonNull Context context,
                                         @Nullable AttributeSet attrs,
                                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // The layout is inflated into this FrameLayout, which findInstance relies on: it expects
        // the view with id swanapp_activity_landscape_info to have this view as its parent.
        LayoutInflater.from(getContext())
                .inflate(R.layout.swanapp_activity_landscape_info, this);

        // Both title rows get top padding equal to the status bar height, so their content starts
        // below the status bar.
        int statusBarHeight = ScreenUtils.getStatusBarHeight();
        findViewById(R.id.landscape_left_title_layout)
                .setPadding(0, statusBarHeight, 0, 0);

        rightTitleLayout = findViewById(R.id.landscape_right_title_layout);
        rightTitleLayout.setPadding(0, statusBarHeight, 0, 0);

        leftLayout = findViewById(R.id.landscape_left_layout);
        rightLayout = findViewById(R.id.landscape_right_layout);
        leftMaskView = findViewById(R.id.landscape_mask_view_left);
        rightMaskView = findViewById(R.id.landscape_mask_view_right);

        leftRecyclerView = findViewById(R.id.landscape_left_recycler_view);
        // Vertical and not reversed, so history items run top to bottom in adapter order.
        RecyclerView.LayoutManager lm = new LinearLayoutManager(getContext()
                , RecyclerView.VERTICAL, false);
        leftRecyclerView.setLayoutManager(lm);
        leftAdapter = new HistoryAdapter();
        leftRecyclerView.setAdapter(leftAdapter);

        rightScrollView = findViewById(R.id.landscape_right_scroll_view);
        rightInfoView = findViewById(R.id.landscape_right_info_view);
    }

    //
    // ----------------------------reset the layout widths and load content----------------------------
    //

    public void applyLayoutConfig(@NonNull LandscapeDeviceViewConfig config) {
        // A width of zero or less hides the column with GONE, so it takes no space.
        setLeftViewWidth(config.historyWidth);
        setRightViewWidth(config.bannerWidth);

        leftMaskView.getLayoutParams().width = config.contentMarginLeft;
        LinearLayout.LayoutParams lp =
                (LinearLayout.LayoutParams) rightMaskView.getLayoutParams();
        // The right mask starts after the content area and takes what is left of the screen; e.g.
        // screenWidth 1920, contentMarginLeft 300, contentWidth 1080 and bannerWidth 400 give a
        // width of 140. Results of -1 or -2 would be read as MATCH_PARENT or WRAP_CONTENT.
        lp.leftMargin = config.contentWidth;
        lp.width = config.screenWidth
                - config.contentMarginLeft
                - config.contentWidth
                - config.bannerWidth;
        // The widths were changed on the existing LayoutParams objects in place, so a new layout
        // pass is needed for them to take effect.
        requestLayout();

        // Content loads after sizing, and the flags keep repeated config calls from reloading it.
        loadContent();
    }

    private void setLeftViewWidth(int width) {
        leftLayout.setVisibility(width > 0 ? VISIBLE : GONE);
        // The width is only changed for a visible column, so a hidden one keeps its old
        // LayoutParams width.
        if (width > 0) {
            ViewGroup.LayoutParams lp = leftLayout.getLayoutParams();
            lp.width = width;
        }
    }

    private void setRightViewWidth(int width) {
        rightLayout.setVisibility(width > 0 ? VISIBLE : GONE);
        if (width > 0) {
            ViewGroup.LayoutParams lp = rightLayout.getLayoutParams();
            lp.width = width;
        }
    }

    private void loadContent() {
        if (!listLoaded) {
            // The flag is set before the async call, so overlapping calls cannot start a second
            // request.
            listLoaded = true;
            LeftListCallback cb = new LeftListCallback(this);
            // The result arrives in LeftListCallback, which hands it to leftAdapter.
            LandscapeDeviceDataManager.loadDeviceListAsync(cb);
        }

        if (!bannersLoaded) {
            bannersLoaded = true;
            LandscapeDeviceDataManager lm = LandscapeDeviceDataManager.getInstance();
            // Banners are read synchronously from the data manager singleton, so the right column
            // is decided at once.
            List<DeviceAppInfo> bannerInfos = lm.getBannerList();
            // An empty list shows the current app's info instead of banners; a null list would
            // throw here.
            if (bannerInfos.isEmpty()) {
                bindRightInfo();
            } else {
                fillBanners(bannerInfos);
            }
        }
    }

    private void resetListLoaded() {
        // Only the list flag is cleared, so a refresh reloads the history but leaves the right
        // column as it is.
        listLoaded = false;
    }

    //
    // ----------------------------find instance and refresh UI----------------------------
    //

    public static LandscapeDeviceForegroundView findInstance(@NonNull View decor) {
        // Returns null when the id is absent from the given tree or its parent is a different view
        // class.
        View content = decor.findViewById(R.id.swanapp_activity_landscape_info);
        ViewParent parent = content != null ? content.getParent() : null;
        return parent instanceof LandscapeDeviceForegroundView
                ? (LandscapeDeviceForegroundView) parent : null;
    }

    public static void refresh() {
        ViewGroup container = ItemStore.getContainer();
        // With no container registered in ItemStore, nothing is refreshed.
        if (container == null) {
            return;
        }
        LandscapeDeviceForegroundView view = findInstance(container);
        if (view != null) {
            // Clearing listLoaded first makes loadContent request the list again, while
            // bannersLoaded stays true.
            view.resetListLoaded();
            view.loadContent();
        }
    }

    public static void navigateToScheme(String targetAppId, String scheme) {
        // The running app id is read before the scheme opens, so the check below compares the
        // target with the app shown when the tap happened.
        String runAppId = SwanAppController.getInstance().getAppId();
        if (DEBUG) {
            String message = "invokeNewSchemeAndFinishSelf:" + runAppId + "->" + targetAppId;
        }

        Context context = SwanServiceLocator.getContext();
        SchemeDispatcher.openUriString(context, scheme);

        // with more than one instance, finish this one later if another app was opened
        boolean isSingleInstance = SwanServiceLocator.getHostConfig().getInstanceCount() <= 1;
        // E.g. an instance count of 2, running app A and target B: a DelayedSchemeTask is posted,
        // and after SCHEME_DELAY_MS it finishes the runtime if the current app id is then
        // non-empty and not B. With a count of 1 or equal ids, nothing is posted.
        if (!isSingleInstance && !TextUtils.equals(runAppId, targetAppId)) {
            ThreadUtils2.postOnUiDelayed(new DelayedSchemeTask(targetAppId), SCHEME_DELAY_MS);
        }
    }

    //
    // ----------------------------fill left history list----------------------------
    //

    public static HistoryAdapter getAdapter(LandscapeDeviceForegroundView view) {
        // Used by LeftListCallback to reach the adapter created in initViews.
        return view.leftAdapter;
    }

    public static void showAgreement(LandscapeDeviceForegroundView view, String agreementUrl) {
        // Lets AgreementClickListener reach the private openAgreement.
        view.openAgreement(agreementUrl);
    }

    // ----------------------------right banners----------------------------

    private void fillBanners(@NonNull List<DeviceAppInfo> bannerItems) {
        // Shows the banner scroll view and title and hides the info panel, the reverse of
        // bindRightInfo.
        rightScrollView.setVisibility(VISIBLE);
        rightTitleLayout.setVisibility(VISIBLE);
        rightInfoView.setVisibility(GONE);

        Context context = getContext();
        Resources resource = getResources();
        int marginBottom = resource.getDimensionPixelSize(R.dimen.swan_app_landscape_device_banner_bottom_margin);
        int cornerRadius = resource.getDimensionPixelSize(R.dimen.swan_app_landscape_device_iamge_corner_ratio);

        ViewGroup bannerLayout = findViewById(R.id.landscape_right_banner_layout);
        // One listener serves all banners, because it reads the entry from each clicked view's
        // tag.
        BannerClickListener clickListener = new BannerClickListener(this);
        // Earlier children are removed so a refill does not stack a second set of banners.
        if (bannerLayout.getChildCount() != 0) {
            bannerLayout.removeAllViews();
        }

        int statusBarHeight = ScreenUtils.getStatusBarHeight();
        int titleMarginTop = getResources()
                .getDimensionPixelSize(R.dimen.swan_app_landscape_device_list_top_margin);

        // blank spacer as high as the status bar plus the list's top margin
        ImageView topPlaceHolder = new android.widget.ImageView(context);
        // The spacer's height is the status bar height plus the list's top margin; e.g. 60 px plus
        // 24 px gives an 84 px spacer, keeping the first banner below the status bar.
        LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                , statusBarHeight + titleMarginTop);
        bannerLayout.addView(topPlaceHolder, titleLayoutParams);

        for (DeviceAppInfo appInfo : bannerItems) {
            SwanAppRoundedImageView imageView = new SwanAppRoundedImageView(context);
            imageView.setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);
            // Full width, fit-centred, with adjusted bounds and WRAP_CONTENT height, so each
            // banner's height follows its image's aspect ratio.
            imageView.setAdjustViewBounds(true);
            imageView.setCornerRadius(cornerRadius);
            // The tag carries the entry to BannerClickListener.
            imageView.setTag(appInfo);
            imageView.setOnClickListener(clickListener);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                    , LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.bottomMargin = marginBottom;
            bannerLayout.addView(imageView, lp);

            // The placeholder shows until the callback delivers a non-null bitmap.
            loadImage(imageView, appInfo.getIconUrl());
        }
    }

    private void bindRightInfo() {
        rightInfoView.setVisibility(VISIBLE);
        rightScrollView.setVisibility(GONE);
        // INVISIBLE rather than GONE hides the title row but keeps its space in the layout.
        rightTitleLayout.setVisibility(INVISIBLE);

        // Requires a current app; a null from getCurrentApp would throw here.
        LaunchInfo appInfo = SwanAppController.getInstance().getCurrentApp().getAppInfo();
        ImageView imageView = findViewById(R.id.landscape_right_info_icon);
        loadImageInto(imageView, appInfo.getIconUrl());
        ((TextView) findViewById(R.id.landscape_right_info_name)).setText(appInfo.getAppName());
        ((TextView) findViewById(R.id.landscape_right_info_detail)).setText(appInfo.getAppDesc());
        ((TextView) findViewById(R.id.landscape_right_info_category)).setText(appInfo.getCategory());
        ((TextView) findViewById(R.id.landscape_right_info_subject))
                .setText(appInfo.getSubject());

        // The agreement row shows only when the host config gives a non-empty URL; otherwise the
        // whole row is hidden.
        String details = SwanServiceLocator.getHostConfig().getAgreementUrl();
        ViewGroup detailLayout = findViewById(R.id.landscape_right_info_agreement_layout);
        if (TextUtils.isEmpty(details)) {
            detailLayout.setVisibility(GONE);
        } else {
            TextView detail = findViewById(R.id.landscape_right_info_agreement);
            // A tap goes through showAgreement to openAgreement with this URL.
            detail.setOnClickListener(new AgreementClickListener(this, details));
        }
    }

    private void openAgreement(String agreementUrl) {
        Activity activity = SwanAppController.getInstance().getActivity();
        // The pop-up needs an activity; with none, the tap does nothing.
        if (activity == null) {
            return;
        }

        Resources resource = activity.getResources();
        // The dimensions come from the activity's resources and the title string from this view's
        // resources; the pop-up is built and shown at once, with its close button on the right.
        new SwanAppWebPopWindow(activity, agreementUrl)
                .setTitle(getResources()
                        .getString(R.string.swan_app_service_agreement))
                .setHeight(resource.getDimensionPixelSize(R.dimen.swan_half_screen_evalute_height))
                .setWidth(resource.getDimensionPixelSize(
                        R.dimen.swanapp_menu_width_in_landscape_device))
                .setCloseStyle(SwanAppWebPopWindow.CloseStyle.CLOSE_AT_RIGHT)
                .build()
                .show();
    }

    //
    // ----------------------------load images----------------------------
    //

    public static void loadImageInto(@NonNull android.widget.ImageView imageView, String url) {
        // Clearing first keeps a stale icon from showing while the new one loads.
        imageView.setImageBitmap(null);
        ImageLoader.load(url, new IconBitmapCallback(imageView));
    }

    /**
     * Unlike loadImageInto, the view shows a placeholder drawable, not nothing, while the image
     * loads.
     */
    public static void loadImage(@NonNull android.widget.ImageView imageView, String url) {
        // The placeholder stays until the load (at once from the cache) delivers a non-null
        // bitmap.
        imageView.setImageResource(R.drawable.swanapp_activity_landscape_banner_placeholder);
        ImageLoader.load(url, new BannerBitmapCallback(imageView));
    }

    /**
     * Delay in milliseconds before DelayedSchemeTask checks whether to finish the runtime after
     * another app's scheme was opened.
     */
    public static final int SCHEME_DELAY_MS = 1000;
}
