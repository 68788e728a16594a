package app.page.fragment;

import android.view.View;

import androidx.annotation.Nullable;

import app.api.display.OrientationState;
import app.core.page.InterceptRequest;
import app.page.container.PageContainer;

/**
 * A mini-app page with its own model: its page id, the web view that shows it, the view it is
 * drawn in, and its screen orientation state (from the orientation its config asks for).
 */
public class GuideConfigModel extends PageContext {
    private final String pageId;
    private final String webViewId;
    private final InterceptRequest frameParams;
    private final OrientationState orientationState;
    private View contentView;
    private PageContainer pageContainer;
    /**
     * The request a guide page was asked to open with, null for none.
     */
    private static InterceptRequest guideRequest;

    public GuideConfigModel(String pageId, String webViewId, @Nullable InterceptRequest frameParams,
            @Nullable String orientation) {
        this.pageId = pageId;
        this.webViewId = webViewId;
        this.frameParams = frameParams;
        this.orientationState = OrientationState.fromOrientation(orientation);
    }

    @Override
    public InterceptRequest getFrameParams() {
        return frameParams;
    }

    @Override
    public String getCurrentWebViewId() {
        return webViewId;
    }

    public String getPageId() {
        return pageId;
    }

    public OrientationState getOrientationState() {
        return orientationState;
    }

    @Nullable
    public View getContentView() {
        return contentView;
    }

    public void setContentView(@Nullable View view) {
        contentView = view;
    }

    @Nullable
    public View getRootView() {
        return contentView;
    }

    /**
     * @return the manager of the web view that shows the page (by its web view id), null while none does
     */
    @Nullable
    public app.core.base.WebViewManager getWebViewManager() {
        return app.core.base.WebViewManager.find(webViewId);
    }

    /**
     * @return whether the page's view is shown in a window
     */
    public boolean isReady() {
        return contentView != null && contentView.isAttachedToWindow();
    }

    /**
     * @return whether the page shows its own title bar
     */
    public boolean hasTopBar() {
        return mActionBarRoot != null && mActionBarRoot.getVisibility() == View.VISIBLE;
    }

    /**
     * @return the layer over the page's view that overlays are shown in, made on first use; null
     *         while the page has no view that holds others
     */
    @Nullable
    public PageContainer getPageContainer() {
        if (pageContainer == null && contentView instanceof android.view.ViewGroup) {
            pageContainer = new PageContainer((android.view.ViewGroup) contentView);
        }
        return pageContainer;
    }

    public String getUrl() {
        return getPageUrl();
    }

    public static synchronized void setRequest(@Nullable InterceptRequest request) {
        guideRequest = request;
    }

    /**
     * @return whether the page's content needs room for the status bar: it does not draw under it
     */
    public boolean needExtraMarginTop() {
        return !app.core.base.common.runtime.serial.SwanAppPageState.isImmersive(getPageState());
    }

    /**
     * Shows or hides the page's own status bar view.
     *
     * @param visibility View.VISIBLE, INVISIBLE or GONE
     * @param animate    whether the change may animate (it is shown at once)
     */
    public void setStatusBarVisibility(int visibility, boolean animate) {
        app.swan.immersion.ImmersionHelper helper = getImmersionHelper();
        if (helper != null && helper.getCustomStatusBarView() != null) {
            helper.getCustomStatusBarView().setVisibility(visibility);
        }
    }

    /**
     * @return the page's tab bar: the pages of this runtime draw none, so null
     */
    public View getTabBar() {
        return null;
    }

    /**
     * @return whether the page's tab bar shows
     */
    public boolean isTabBarVisible() {
        View tabBar = getTabBar();
        return tabBar != null && tabBar.getVisibility() == View.VISIBLE;
    }
}
