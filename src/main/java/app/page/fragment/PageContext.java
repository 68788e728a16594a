package app.page.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import android.app.Activity;
import android.graphics.Color;
import android.content.res.Resources;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.apps.embed.page.PageContainerType;

import com.baidu.searchbox.widget.SlidingPaneLayout;
import com.baidu.swan.apps.view.SwanAppActionBar;
import com.baidu.swan.apps.view.menu.SwanAppMenuHeaderView;

import app.R;
import app.frame.ActivityListener;
import app.runtime.SwanApp;
import app.stats.error.ErrorInfo;
import host.sdk.miniapp.core.statistic.ErrorReporter;
import app.core.page.InterceptRequest;
import app.home.launch.ScreenUtils;
import app.home.launch.ThreadUtils2;
import app.menu2.MenuGroup;
import app.runtime.SwanAppController;
import app.swan.webview.frame.BaseWebWidget;
import app.core.page.PageConfig;
import app.engine.webview.WebWidgetHost;
import app.host.component.RouteEvent;
import app.embed.page.manager.EmbedPageFactory;
import app.embed.page.manager.ErrorCallback;

/**
 * A page of a mini-app shown in the host: the page it was opened on and the web view that shows
 * it. Its container (a fragment or a page of an embedded view, see EmbedPageFactory) hands it the
 * lifecycle; onCreate and onCreateView call the page's own onCreatePage and onCreatePageView.
 */
public abstract class PageContext {

    /**
     * The container that holds this page; null for a page model that is shown by no container.
     */
    public ErrorCallback mContainer;

    /**
     * Whether this page floats over the pages below it, which then stay shown.
     */
    public boolean isFloating;

    /**
     * Whether the page pushed over this one floats.
     */
    public boolean pendingFloating;

    /**
     * The page's launch parameters, read from its arguments.
     */
    public PageConfig mPageConfig;

    /**
     * The page this one is shown in, null for a page at the top level.
     */
    public PageContext mParent;

    /**
     * The activity the page is shown in, set when the page is attached.
     */
    public Activity activity;

    /**
     * The layout of the title bar, where the debug label shows, and that label while it shows.
     */
    public RelativeLayout titleBarContainer;
    public TextView debugLabel;

    /**
     * The page's title bar and the view that holds it (a child of a FrameLayout), set by
     * initActionBar.
     */
    public SwanAppActionBar mActionBar;
    public View mActionBarRoot;

    /**
     * The page's main menu and the header above it, built by initMenu.
     */
    public MenuGroup mMenu;
    public SwanAppMenuHeaderView mMenuHeaderView;

    /**
     * The layout that draws the status bar's background of an immersive page, set by
     * wrapImmersionLayout.
     */
    public FrameLayout mImmersionLayout;

    /**
     * The background colour of the page's navigation (title) bar.
     */
    public int mNavigationBarColor = Color.WHITE;

    /**
     * Statistic event of a tap on a control of the page's title bar; its type names the control.
     */
    public static final String EVENT_PAGE_CLICK = "swan_page_click";

    /**
     * Told of each tap on the page's menu button, or of each move of the page being slid away.
     */
    public interface PageObserver {
        void notifyClick();

        void notifySlide();
    }

    public PageObserver menuObserver;
    public PageObserver slideObserver;

    /**
     * The layout that lets the page be slid away, set when the page's view is created.
     */
    public SlidingPaneLayout slidingPaneLayout;

    public PageContext() {
    }

    public PageContext(@NonNull PageContainerType type) {
        mContainer = EmbedPageFactory.createPage(this, type);
    }

    /**
     * Finds the title bar in the page's view: back leaves the page (its web history first), the
     * menu button shows the page's menu.
     */
    public void initActionBar(View pageView) {
        mActionBarRoot = pageView.findViewById(R.id.ai_apps_title_bar_root);
        mActionBar = pageView.findViewById(R.id.ai_apps_title_bar);
        titleBarContainer = mActionBar;
        mActionBar.setLeftBackViewClickListener(new BackClickListener(this));
        mActionBar.setRightMenuOnClickListener(new MenuClickListener(this));
        mActionBar.setRightExitOnClickListener(new CloseClickListener(this));
        // a debug package of the app says so in the title bar
        ThreadUtils2.post(new DebugLabelRunnable(this, SwanAppController.getInstance().isDebug()));
    }

    /**
     * The menu button of the title bar: the page's menu shows.
     */
    public void handleMenuClick() {
        initMenu();
        if (mMenu != null) {
            mMenu.show();
        }
    }

    /**
     * Sends a statistic event of the page (a tap on a control of its title bar), with the running
     * app and how it was launched.
     */
    public void reportEvent(ErrorInfo info) {
        SwanApp app = SwanApp.current();
        if (app != null) {
            info.appId = app.getAppId();
            info.fillFromSession(app.getLaunchInfo());
        }
        ErrorReporter.report(EVENT_PAGE_CLICK, info.toJson());
    }

    /**
     * @return who is told of taps on the page's menu button, null for no one
     */
    public static PageObserver getMenuObserver(PageContext page) {
        return page.menuObserver;
    }

    public static PageObserver getSlideObserver(PageContext page) {
        return page.slideObserver;
    }

    /**
     * @return whether the page may be slid away: a page of its own, neither a tab nor embedded
     */
    public static boolean canSlide(PageContext page) {
        return !page.isTabPage() && !page.isEmbedMode();
    }

    /**
     * The page was slid out: it leaves, as back would make it.
     */
    public void handlePanelOpened() {
        closeFragment();
    }

    /**
     * The page was let go before it was slid out, and is back in place.
     */
    public void handlePanelClosed() {
        onSlide(0);
    }

    public void handlePanelSlide(float slideOffset) {
        onSlide(slideOffset);
    }

    /**
     * The page leaves, with no app to tell.
     */
    public void exitPage() {
        closeFragment();
    }

    /**
     * The running app closes: its frame finishes; a page shown by no frame leaves.
     */
    public void closeApp() {
        ActivityListener frame = SwanAppController.getInstance().getFrame();
        if (frame != null) {
            frame.exit();
        } else {
            closeFragment();
        }
    }

    /**
     * The app may handle its own close: the page's scripts are told how it was asked for.
     */
    public void closeWithReason(int closeType) {
        sendAppCloseMessage(closeType);
    }

    /**
     * Back in the title bar: the page's web history first, else the page leaves.
     */
    public void onBackClick() {
        if (!handleBackPressed()) {
            closeFragment();
        }
    }

    /**
     * @return the resources of the page's activity, the app's without one
     */
    public Resources getPageResources() {
        return activity != null ? activity.getResources()
                : SwanAppController.getAppContext().getResources();
    }

    public void setActionBarMode(int mode) {
        if (mActionBar != null) {
            mActionBar.setMode(mode);
        }
    }

    public void setActionBarFrontColor(int color) {
        if (mActionBar != null) {
            mActionBar.setFrontColor(color);
        }
    }

    /**
     * @return whether the page's window draws under a translucent status bar
     */
    public boolean isImmersionEnabled() {
        Activity activity = mContainer == null ? null : mContainer.getActivity();
        return activity != null && activity.getWindow() != null
                && (activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
    }

    /**
     * @return the page's view in a layout whose background shows under the status bar
     */
    public View wrapImmersionLayout(View pageView) {
        mImmersionLayout = new FrameLayout(pageView.getContext());
        mImmersionLayout.addView(pageView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return mImmersionLayout;
    }

    /**
     * Colours the status bar's background; a page that does not take the status bar's place starts
     * below it.
     */
    public void applyImmersion(int backgroundColor, boolean occupyStatusBar) {
        if (mImmersionLayout == null) {
            return;
        }
        mImmersionLayout.setBackgroundColor(backgroundColor);
        mImmersionLayout.setPadding(0, occupyStatusBar ? 0 : ScreenUtils.getStatusBarHeight(), 0, 0);
    }

    public int getNavigationBarColor() {
        return mNavigationBarColor;
    }

    /**
     * @return the kind of the running app: 0 a mini-app, 1 a mini-game
     */
    public int getFrameType() {
        return SwanAppController.getInstance().getFrameType();
    }

    /**
     * @return the id the page is known by in the arrival statistics: its web view's id
     */
    public String getPageUrl() {
        return getCurrentWebViewId();
    }

    public PageConfig getPageConfig() {
        return mPageConfig;
    }

    /**
     * @return the url the page's web view shows, "" for none
     */
    public String getCurrentUrl() {
        WebWidgetHost host = getWebWidgetHost();
        String url = host instanceof BaseWebWidget ? ((BaseWebWidget) host).getUrl() : null;
        return url == null ? "" : url;
    }

    /**
     * @return the page this one was opened on
     */
    public abstract InterceptRequest getFrameParams();

    /**
     * @return the id of the web view showing the page, "" for none
     */
    public abstract String getCurrentWebViewId();

    public ErrorCallback getCallback() {
        return mContainer;
    }

    /**
     * Shows or hides the page to the user: the container's visible hint, then the page's own.
     */
    public void setVisible(boolean visible) {
        if (mContainer != null) {
            mContainer.setUserVisibleHint(visible);
        }
        setPageUserVisibleHint(visible);
    }

    /**
     * Resumes the page when it comes back on top, pauses it when it is covered.
     */
    public void setFloating(boolean resumed) {
        if (mContainer == null) {
            return;
        }
        if (resumed) {
            mContainer.onResume();
        } else {
            mContainer.onPause();
        }
    }

    /**
     * @return whether the page is shown to the user (its container's visible hint)
     */
    public boolean isVisible() {
        return mContainer != null && mContainer.isShown();
    }

    /**
     * @return whether the page is resumed
     */
    public boolean isFloatingPage() {
        return mContainer != null && mContainer.isFloatingPage();
    }

    /**
     * The page's visible hint changed; pages that track being shown override this.
     */
    public void setPageUserVisibleHint(boolean visible) {
    }

    public void onAttach(Context context) {
        mParent = mContainer == null ? null : mContainer.getPageFrame();
        activity = mContainer == null ? null : mContainer.getActivity();
    }

    public void onCreate(Bundle savedInstanceState) {
        onCreatePage(savedInstanceState);
    }

    public void onCreatePage(Bundle savedInstanceState) {
    }

    /**
     * The page's own view; a page that may be slid away is held in a sliding pane, which a drag
     * moves only where the page lets it (isSlidable).
     */
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View pageView = onCreatePageView(inflater, container, savedInstanceState);
        if (pageView == null || !canSlide(this)) {
            return pageView;
        }
        slidingPaneLayout = new SlidingPaneLayout(pageView.getContext()) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent event) {
                return super.onInterceptTouchEvent(event) && isSlidable(event);
            }
        };
        slidingPaneLayout.addView(pageView);
        slidingPaneLayout.setPanelSlideListener(new PanelListener(this));
        return slidingPaneLayout;
    }

    @Nullable
    public View onCreatePageView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onDestroyView() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
    }

    /**
     * The container was hidden or shown again.
     */
    public void setHidden(boolean hidden) {
    }

    public void onStart() {
    }

    /**
     * The page is on top: the runtime shows it from now on.
     */
    public void onResume() {
        SwanAppController.getInstance().setShownPage(this);
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        if (SwanAppController.getInstance().getShownPage() == this) {
            SwanAppController.getInstance().setShownPage(null);
        }
    }

    public void onDetach() {
    }

    public boolean isTabPage() {
        return false;
    }

    public boolean isEmbedMode() {
        return mContainer != null && mContainer.getType() == PageContainerType.EMBED;
    }

    /**
     * The page became ready to show its content; the menu is built from then on.
     */
    public void onPageReady() {
        initMenu();
    }

    public void initMenu() {
    }

    /**
     * @return whether the page took the back press; the base page lets its container have it
     */
    public boolean handleBackPressed() {
        return false;
    }

    /**
     * The user asked to close the app from this page (closeType: how). The base page has no one
     * to ask, so it closes at once.
     *
     * @return whether the close was taken
     */
    public boolean handleClose(int closeType) {
        closeFragment();
        return true;
    }

    /**
     * Tells the page's scripts that the app is closing; the base page has none.
     */
    public void sendAppCloseMessage(int closeType) {
    }

    public void onShare() {
    }

    public void closeFragment() {
        popPage();
    }

    /**
     * Takes the page off: a fragment page is removed from its activity, an embedded page ends its
     * lifecycle and leaves its view's parent.
     */
    public void popPage() {
        if (mContainer instanceof Fragment) {
            Fragment fragment = (Fragment) mContainer;
            if (fragment.isAdded()) {
                fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
            return;
        }
        if (mContainer == null || !mContainer.isActive()) {
            return;
        }
        // a page on top of its embedded view's page stack leaves the stack
        app.embed.page.manager.ComponentHolder holder = app.runtime.SwanAppRuntime.getInstance().getComponentHolder();
        if (holder != null && holder.getType() == PageContainerType.EMBED && holder.getTopPage() == this) {
            holder.beginTransaction().popPage().commit();
            return;
        }
        View view = mContainer.getView();
        mContainer.onPause();
        mContainer.onStop();
        mContainer.detachView();
        mContainer.onDestroy();
        mContainer.release();
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * The page is being slid away; offset is the share of its width slid.
     */
    public void onSlide(float offset) {
    }

    /**
     * @return whether a drag may slide the page away
     */
    public boolean isSlidable(MotionEvent event) {
        return mContainer == null || mContainer.isSlidable(event);
    }

    /**
     * @return the container of the page's web view, null for a page without one
     */
    public FrameLayout getWebViewContainer() {
        return null;
    }

    public WebWidgetHost getWebWidgetHost() {
        return null;
    }

    public RouteEvent getRouteEvent() {
        return null;
    }

    /** The page's json settings (navigation style, ...), null until its page sets them. */
    public app.core.base.common.runtime.serial.SwanAppPageState mPageState;
    private app.swan.immersion.ImmersionHelper immersionHelper;

    public SwanAppActionBar getActionBar() {
        return mActionBar;
    }

    public app.core.base.common.runtime.serial.SwanAppPageState getPageState() {
        return mPageState;
    }

    /**
     * @return the fragment the page shows in, or null when its container is no fragment
     */
    public Fragment getFragment() {
        return mContainer instanceof Fragment ? (Fragment) mContainer : null;
    }

    /**
     * @return the page's content view (its fragment's or its embedded page's), or null before it
     * has one
     */
    public View getContentView() {
        return mContainer != null ? mContainer.getView() : null;
    }

    /**
     * @return the status bar handling of the page's activity, made on first use (null without one)
     */
    public app.swan.immersion.ImmersionHelper getImmersionHelper() {
        if (immersionHelper == null && activity != null && activity.findViewById(android.R.id.content) != null) {
            immersionHelper = new app.swan.immersion.ImmersionHelper(activity);
        }
        return immersionHelper;
    }

    /**
     * @return whether the page keeps a vertical drag for itself: its web view can still scroll
     * that way (up for an upward drag, back to the top for a downward one)
     */
    public boolean shouldInterceptTouch(MotionEvent event, boolean isUpward) {
        FrameLayout container = getWebViewContainer();
        if (container == null) {
            return false;
        }
        View target = container.getChildCount() > 0 ? container.getChildAt(0) : container;
        return target.canScrollVertically(isUpward ? 1 : -1);
    }

    /** The share of the page's width, from its left edge, where a drag may begin to slide it away (0: anywhere). */
    public double regionFactor;
    /** The stability profile's button, found in the page's view when it is first set up. */
    public android.widget.Button stabilityButton;
    /** Whether the running stability profile was paused (false while it runs). */
    public java.util.concurrent.atomic.AtomicBoolean profileState;

    /**
     * Signs the user in through the host; once the sign-in ends the page refreshes (RefreshCallback).
     */
    public void handleLogin() {
        SwanApp swanApp = SwanApp.current();
        app.game.factory.SwanServiceLocator.getAccountHandler().handleLogin(activity, "swan_page",
                swanApp == null ? "" : swanApp.getAppId(), null, new RefreshCallback(this));
    }

    /**
     * Shows the page anew (after a sign-in): its web view loads again and its menu is rebuilt.
     */
    public void refreshPage() {
        WebWidgetHost host = getWebWidgetHost();
        if (host instanceof BaseWebWidget && ((BaseWebWidget) host).getWebView() != null) {
            ((BaseWebWidget) host).getWebView().reload();
        }
        onPageReady();
    }

    /**
     * The page's set-up that waits until it shows: its menu.
     */
    public void initDeferred() {
        initMenu();
    }

    /**
     * The frame draws under the status bar or not: the page's background fills the bar's place or the
     * page starts below it.
     */
    public void updateImmersion(boolean enabled) {
        applyImmersion(enabled ? mNavigationBarColor : Color.TRANSPARENT, !enabled);
    }

    /**
     * A page whose json hides the slide gesture cannot be slid away.
     */
    public static void applySlideConfig(PageContext page, app.core.base.common.runtime.serial.SwanAppPageState pageState, SwanApp app) {
        if (page.slidingPaneLayout != null) {
            page.slidingPaneLayout.setCanSlide(canSlide(page) && (pageState == null || !pageState.hideGesture));
        }
    }

    /**
     * Shows the stability profile's button (found in view) with its start or pause action.
     */
    public void setupStabilityButton(View view, boolean showStart, boolean showPause) {
        ThreadUtils2.post(new ProfileButtonRunnable(this, showStart, showPause, view));
    }

    public static void setProfileState(PageContext page, java.util.concurrent.atomic.AtomicBoolean state) {
        page.profileState = state;
    }

    /**
     * The stability profile starts: its data is collected until it is paused, the button offers the pause.
     */
    public static void startStabilityProfile(PageContext page) {
        app.stability.StabilityDataUtils.startProfile();
        page.setupStabilityButton(page.stabilityButton, false, true);
    }

    /**
     * The stability profile is paused once: its data is sent and the button hides.
     */
    public static void pauseStabilityProfile(PageContext page) {
        if (page.profileState != null && page.profileState.compareAndSet(false, true)) {
            app.stability.StabilityDataUtils.pauseProfile();
            page.stabilityButton.setVisibility(View.GONE);
        }
    }

    /**
     * The debug switch changed: the page's title bar says whether the app runs in debug.
     */
    public static void refreshState(PageContext page, boolean debugEnabled) {
        ThreadUtils2.post(new DebugLabelRunnable(page, debugEnabled));
    }
}
