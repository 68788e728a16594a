/*
 * Hosts one light-frame web page inside a page container. onCreatePage turns the launch arguments
 * into mFrameParams and posts a prefetch. onCreatePageView then reuses a cached
 * LightFrameWebWidget or builds a new one, loads the URL made from path and query, and places the
 * web view in the inflated layout. Resume, pause and visibility-hint callbacks become pageShow and
 * pageHide messages, a route message and stat updates, all sent to the page by its web view id.
 * Startup timing is ended at most once through finishStartupFlow. Close requests end in either
 * popping the page or sending a closeBtn message to it.
 */
package app.page.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.AppConfig;
import app.R;
import app.debug.settings.AppSwitchState;
import app.runtime.SwanAppRuntime;
import app.host.component.RouteEvent;
import app.engine.webview.WebWidgetHost;
import app.mini.swan.core.message.model.FavorChangeEvent;
import app.event.message.RouteMessage;
import app.favorite.attention.AttentionStateHelper;
import app.game.factory.SwanServiceLocator;
import app.home.launch.NetworkUtils2;
import app.home.launch.ScreenUtils;
import app.home.launch.ThreadUtils2;
import app.home.launch.callback.ResultCallback;
import app.lightframe.LightFrameManager;
import app.lightframe.LightFrameWebWidget;
import app.miniapp.params.LifecycleParams;
import app.swan.lightframe.LightFrameDebugger;
import app.swan.lightframe.LightFrameUtil;
import app.log.SwanLog;
import app.menu.MenuBinder;
import app.route.Navigator;
import app.menu.items.MenuItemProvider;
import app.menu2.MenuGroup;
import app.navigation.LitePageResolver;
import swan.framework.apps.core.webview.client.SwanAppWebViewClient;
import swan.framework.apps.core.webview.client.UbcHolder;
import app.core.page.InterceptRequest;
import app.core.page.PageConfig;
import app.swan.apps.core.perf.UbcFlowHelper;
import app.report.EventReporter;
import app.runtime.SwanApp;
import app.runtime.SwanAppController;
import app.scheme.ActionContext;
import swan.router.embedded.RelaunchAction;
import app.host.mini.apps.setting.auth.AsyncResult;
import app.host.mini.apps.setting.auth.PermissionUtils;
import app.host.mini.apps.setting.auth.model.AuthResultModel;
import host.sdk.miniapp.core.statistic.StartupStats;
import app.startup.StartupTimer;
import app.stat.PageStatManager;
import app.page.stat.SwanArrivalMonitor;
import app.ui.nightcover.MenuNightCover;
import app.swan.core.host.impl.NightModeProviderImpl;

import com.baidu.swan.apps.core.container.NgWebView;
import com.baidu.swan.apps.embed.page.PageContainerType;
import com.baidu.swan.apps.performance.HybridUbcFlow;
import com.baidu.swan.apps.performance.UbcFlowEvent;
import com.baidu.swan.apps.view.menu.SwanAppMenuHeaderView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Swan web fragment enhance implement by light frame.
 */
public class SwanAppLightFrameWebFragment extends PageContext {

    public final static String TAG = "SwanAppLightFrameWebFragment";
    /**
     * Bundle key where newInstance stores the PageConfig JSON and where parseLaunchParams reads it
     * back.
     */
    public final static String LIGHT_FRAME_PARAM = "light_frame_param";
    public final static String URL = "url";
    /**
     * The URL and CALLBACK keys and the PJS_CALLBACK value are written into the relaunch JSON that
     * loadPage builds.
     */
    public final static String CALLBACK = "cb";
    public final static String PJS_CALLBACK = "_bdbox_pjs_616";
    /**
     * Set by loadPage just before it relaunches the page. While it stays false, onPageShow stops
     * and reports the startup timer.
     */
    public boolean mLaunched;
    /**
     * Created here, so it is never null. parseLaunchParams fills it, and onCreatePageView reads it
     * to find the widget and build the URL.
     */
    public InterceptRequest mFrameParams = new InterceptRequest();
    /**
     * Null until onCreatePageView runs and again after onDestroy, which is why most methods check
     * it before use.
     */
    public LightFrameWebWidget mCurWebViewManager;

    public NgWebView mWebView;
    /**
     * True from onPageShow until onPageHide. LightFrameWebViewListener reads it when loading
     * finishes to decide whether to send pageShow.
     */
    public boolean mPageShown;

    public final static boolean DEBUG = AppConfig.DEBUG;

    public SwanAppLightFrameWebFragment(@NonNull PageContainerType type) {
        super(type);

    }

    @Override
    public void onCreatePage(Bundle bundle) {
        super.onCreatePage(bundle);
        parseLaunchParams();
        // the page's data is fetched while the page itself loads
        ThreadUtils2.post(new PrefetchRunnable(this));
    }

    @Override
    public View onCreatePageView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The widget is looked up by frame type, page and path, so reopening the same page reuses
        // its web view. This relies on parseLaunchParams having set mFrameParams in onCreatePage.
        String webViewId = ThreadUtils2.buildWebViewId(mFrameParams.frameType, mFrameParams.page, mFrameParams.getPath());
        mCurWebViewManager = LightFrameManager.getInstance().takeWidget(webViewId);
        // A widget that has been destroyed cannot be reused, so a fresh one bound to the current
        // activity takes its place.
        if (mCurWebViewManager == null || mCurWebViewManager.isDestroyed()) {
            mCurWebViewManager = new LightFrameWebWidget(mContainer.getActivity());
        }
        // 设置WebViewClient
        mCurWebViewManager.setWebViewListener(createWebViewListener());

        mCurWebViewManager.attachActivity(mContainer.getActivity());
        String url;
        // Example: path "pages/index" with query "a=1" gives "pages/index?a=1". An empty query
        // gives the bare path with no trailing "?".
        if (TextUtils.isEmpty(mFrameParams.getQuery())) {
            url = mFrameParams.getPath();
        } else {
            url = mFrameParams.getPath() + "?" + mFrameParams.getQuery();
        }
        mCurWebViewManager.setUrl(url);
        mCurWebViewManager.setParams(mFrameParams);
        // hasPageJs is passed on to finalSetupNavigationBar, which skips the debug tools when it
        // is true.
        boolean hasPageJs = mCurWebViewManager.loadPageJs(mFrameParams.frameType, mFrameParams.page, mFrameParams.pageRoute);

        // Startup timing starts here. onPageShow stops and reports it, but only if loadPage has
        // not relaunched the page.
        StartupTimer.start();
        StartupStats.begin(mCurWebViewManager.getWebViewId(), url);

        mWebView = mCurWebViewManager.getWebView();

        View fragmentView = inflater.inflate(R.layout.swan_app_light_frame_fragment, container, false);
        // This must be set before initActionBar runs, because that method reads it to decide
        // whether to add the status-bar margin.
        mNeedsTopMargin = LightFrameUtil.shouldOccupyStatusBar(mFrameParams.frameType, mFrameParams.pageRoute);
        mCurWebViewManager.setForeground(mNeedsTopMargin);
        initActionBar(fragmentView);
        mWebViewContainer = (FrameLayout) fragmentView.findViewById(R.id.aiapps_webView_container);
        mCurWebViewManager.attachContainer(mWebViewContainer, mWebView.getContainerView());
        // The debug navigation tools appear only in debug builds, and only when the debug switch
        // is on.
        if (DEBUG && AppSwitchState.isEnabled()) {
            finalSetupNavigationBar(fragmentView, hasPageJs);
        }

        if (isImmersionEnabled()) {
            fragmentView = wrapImmersionLayout(fragmentView);
            // 0 is Color.TRANSPARENT, so the background stays transparent when the page keeps its
            // status-bar margin. Otherwise a contrasting colour is chosen: a white navigation bar
            // gives black, and any other colour gives white.
            int loadStartupBackgroundColor = 0;
            if (!mNeedsTopMargin) {
                if (getNavigationBarColor() == Color.WHITE) {
                    loadStartupBackgroundColor = Color.BLACK;
                } else {
                    loadStartupBackgroundColor = Color.WHITE;
                }
            }
            applyImmersion(loadStartupBackgroundColor, mNeedsTopMargin);
        }

        PageStatManager.getInstance().onViewCreated();
        return fragmentView;
    }

    @Override
    public boolean isTabPage() {
        return false;
    }

    /**
     * When page JS was found, this returns without doing anything. Otherwise it loads the debugger
     * URL and adds a debug button bar on top of the fragment's root view.
     */
    private void finalSetupNavigationBar(View pageContainerView, boolean hasPageJs) {
        if (hasPageJs) {
            return;
        }
        LightFrameDebugger.loadDebugUrl(mCurWebViewManager);

        LightFrameDebugger.addButtonBar(mContainer.getContext(), mCurWebViewManager, new Navigator(), mWebView, (ViewGroup) pageContainerView);
    }

    private UbcHolder createWebViewListener() {
        return new LightFrameWebViewListener(this);
    }

    @Override
    public void initActionBar(View fragmentView) {
        // The base setup runs first, then the mode and front colour are set before
        // mActionBar.setup() applies them.
        super.initActionBar(fragmentView);
        setActionBarMode(0);
        setActionBarFrontColor(Color.BLACK);
        mActionBar.setup();
        // 适配沉浸状态栏
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mActionBarRoot.getLayoutParams();
        // The bar moves down by the status-bar height only when the page occupies the status bar.
        // The layout params are written back in either case.
        if (mNeedsTopMargin) {
            lp.topMargin = ScreenUtils.getStatusBarHeight();
        }
        mActionBarRoot.setLayoutParams(lp);
        // The close button leads through CloseClickListener to handleClose.
        mActionBar.setRightExitOnClickListener(new CloseClickListener(this));

        // App launch info is recorded for the startup stats only the first time, so later pages
        // keep the value already stored.
        if (!StartupStats.hasAppInfo()) {
            StartupStats.setAppInfo(SwanAppController.get().getApp().getLaunchInfo());
        }
    }

    /**
     * With null params no arguments are set. parseLaunchParams then returns early, and
     * mFrameParams keeps its default field values.
     */
    public static SwanAppLightFrameWebFragment newInstance(@NonNull PageContainerType type, PageConfig params) {
        SwanAppLightFrameWebFragment fragment = new SwanAppLightFrameWebFragment(type);
        if (params != null) {
            Bundle args = new Bundle();
            args.putString(LIGHT_FRAME_PARAM, params.toJson());
            fragment.getCallback().setArguments(args);
        }
        return fragment;
    }

    /**
     * Receives the result of the authorization check that handleClose starts. If authorized, the
     * page gets a close message instead of being popped; if not, the fragment closes directly.
     */
    public class CloseAuthorizeCallback implements ResultCallback<AsyncResult<AuthResultModel.AuthInfo>> {
        final SwanAppLightFrameWebFragment fragment;
        final int closeType;

        public CloseAuthorizeCallback(SwanAppLightFrameWebFragment fragment, int closeType) {
            this.fragment = fragment;
            this.closeType = closeType;
        }

        @Override
        public void onResult(AsyncResult<AuthResultModel.AuthInfo> result) {
            if (PermissionUtils.isAuthorized(result)) {
                fragment.sendAppCloseMessage(closeType);
            } else {
                SwanLog.info(TAG, "onHandleClose authorize fail");
                fragment.closeFragment();
            }
        }
    }

    @Override
    public void initMenu() {
        Activity activity = mContainer.getActivity();
        // The header view is created even when there is no activity, while the menu needs an
        // activity. Because mMenu is checked first, repeated calls such as the one in each
        // onPageReady do not rebuild the menu.
        if (mMenuHeaderView == null) {
            mMenuHeaderView = new SwanAppMenuHeaderView(mContainer.getContext());
        }
        if (activity != null && mMenu == null) {
            int menuType = getMenuType();
            mMenu = new MenuGroup(activity, mActionBar, menuType,
                    SwanServiceLocator.getMenuAdapter(), new MenuNightCover());
            new MenuBinder(mMenu, this, mMenuHeaderView).bind();
        }
    }

    /**
     * Fixed menu type passed to MenuGroup by initMenu.
     */
    private int getMenuType() {
        return 21;
    }

    @Override
    public boolean handleBackPressed() {
        // Web history is used before anything else. Returning false leaves the back press to the
        // caller.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Accepts every URL. When loading finishes while the fragment is shown, it sends pageShow,
     * covering the case where onPageShow ran before the page had loaded and so sent nothing.
     */
    private static class LightFrameWebViewListener extends SwanAppWebViewClient {
        private final SwanAppLightFrameWebFragment fragment;

        public LightFrameWebViewListener(SwanAppLightFrameWebFragment fragment) {
            super();
            this.fragment = fragment;
        }

        @Override
        public boolean shouldHandleUrl(String url) {
            return true;
        }

        @Override
        public void onPageFinished(String url) {
            if (isShown(fragment)) {
                dispatchLifecycle(fragment, "pageShow");
            }
        }
    }

    @Override
    public void setPageUserVisibleHint(boolean flag) {
        // The hint is ignored until the container is attached, so no lifecycle messages go out
        // before that.
        if (!mContainer.isAttached()) {
            return;
        }
        super.setPageUserVisibleHint(flag);
        if (DEBUG) {
            Log.d(TAG, "setUserVisibleHint isVisibleToUser: " + flag);
        }
        if (flag) {
            onPageShow();
        } else {
            onPageHide();
        }
    }

    @Override
    public void onPageReady() {
        // Refreshes the widget, builds the menu if needed, then syncs the header's follow state
        // and the menu items with the night mode and frame type.
        if (mCurWebViewManager != null) {
            mCurWebViewManager.refresh();
        }
        initMenu();
        if (mMenuHeaderView != null) {
            mMenuHeaderView.setAttentionBtnStates(AttentionStateHelper.isAttended(SwanAppController.get().getAppId()));
        }
        if (mMenu != null) {
            mMenu.setItems(MenuItemProvider.getItems());
            mMenu.refresh(new NightModeProviderImpl().isNightMode(), getFrameType(), mMenuHeaderView, false);
        }
    }

    /**
     * Example: current id "home" sends a message from "home" to "lite", clears the stored route
     * type, and makes "lite" current, so a second call returns early. When the lite runtime is
     * supported, no message is sent, and a current id of "lite" is reset to "-1".
     */
    private void sendRouteMessage() {
        if (LightFrameUtil.isLiteRuntimeSupported()) {
            if (TextUtils.equals(ItemStore.getCurrentPageId(), "lite")) {
                ItemStore.setCurrentPageId("-1");
            }
            return;
        }
        if (TextUtils.equals(ItemStore.getCurrentPageId(), "lite")) {
            return;
        }

        RouteMessage msg = new RouteMessage();
        msg.fromId = ItemStore.getCurrentPageId();
        msg.toId = "lite";
        msg.routeType = ItemStore.getRouteType();
        msg.page = mFrameParams.page;
        msg.tabIndex = String.valueOf(-1);
        ItemStore.setRouteType("");

        if (DEBUG) {
            Log.d(TAG, "sendRouteMessage fromId: " + msg.fromId + " ,toId: " + msg.toId + " ,RouteType: " + msg.routeType
                    + " page:" + msg.page + ",TabIndex: " + msg.tabIndex);
        }
        SwanAppRuntime.get().sendMessage(msg);

        ItemStore.setCurrentPageId("lite");
    }

    @Override
    public void closeFragment() {
        popPage();
    }

    @Override
    public FrameLayout getWebViewContainer() {
        return mWebViewContainer;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Invisibility is always reported, but pageHide only when the container is user-visible.
        // onResume mirrors this for the show side.
        onPageInvisible();
        if (mContainer.isUserVisible()) {
            onPageHide();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onPageVisible();
        if (mContainer.isUserVisible()) {
            onPageShow();
        }
    }

    @Override
    public void onSlide(float f) {
        super.onSlide(f);
    }

    private void onPageVisible() {
        // Only in the lite runtime: the page is marked as in the foreground, and a "na_page_show"
        // event is added to the startup flow with the KEEP record type and also marked on the
        // event reporter.
        if (LightFrameUtil.isLiteRuntimeSupported()) {
            PageStatManager.getInstance().setInBackground(false);
            SwanArrivalMonitor.noop();
            HybridUbcFlow ubcFlow = UbcFlowHelper.obtain("startup");
            ubcFlow.addEvent(new UbcFlowEvent("na_page_show")
                    .setRecordType(UbcFlowEvent.RecordType.KEEP));
            EventReporter.getInstance().mark("na_page_show");
        }

    }

    private void onPageInvisible() {
        if (LightFrameUtil.isLiteRuntimeSupported()) {
            PageStatManager.getInstance().setInBackground(true);
            SwanArrivalMonitor.onSwanPageChange(false);
        }
    }

    /**
     * pageHide goes out only once the page has loaded. The startup flow is submitted if it has not
     * been yet, then ended through finishStartupFlow, which acts only on its first call.
     */
    public void onPageHide() {
        this.mPageShown = false;
        if (mCurWebViewManager != null) {
            if (mCurWebViewManager.isPageLoaded()) {
                dispatchLifecycle(this, "pageHide");
            }
            PageStatManager.getInstance().setPageVisible(false);
        }
        HybridUbcFlow startupFlow =
                UbcFlowHelper.query("startup");
        if (startupFlow != null && !startupFlow.isSubmitted()) {
            startupFlow.submit();
        }
        finishStartupFlow(startupFlow);
    }

    /**
     * The route message is sent before pageShow, so the page's route state is current when its
     * lifecycle event arrives.
     */
    public void onPageShow() {
        this.mPageShown = true;
        if (mCurWebViewManager != null) {
            sendRouteMessage();
            if (mCurWebViewManager.isPageLoaded()) {
                dispatchLifecycle(this, "pageShow");
            }
            PageStatManager.getInstance().setPageVisible(true);
        }

        if (!mLaunched) {
            StartupTimer.stop();
            StartupTimer.report();
        }
    }

    @Override
    public void onDestroy() {
        // The widget is destroyed and set to null, so the null checks in later callbacks skip it.
        // Ending the startup flow here does nothing if onPageHide already ended it.
        if (mCurWebViewManager != null) {
            mCurWebViewManager.destroy();
            mCurWebViewManager = null;
        }
        finishStartupFlow(UbcFlowHelper.query("startup"));
        super.onDestroy();
    }

    /**
     * Always returns true. The fragment is popped directly when any of these holds: there is no
     * app id, the page has not loaded, the page has no close handler, or developer close is
     * unsupported. Only when all checks pass is authorization requested, and
     * CloseAuthorizeCallback then decides.
     */
    @Override
    public boolean handleClose(int closeType) {
        SwanLog.info(TAG, "onHandleClose:" + closeType);
        SwanApp app = SwanApp.get();
        if (app == null || TextUtils.isEmpty(app.getAppId())) {
            closeFragment();
            return true;
        }
        if (mCurWebViewManager == null || !mCurWebViewManager.isPageLoaded()) {
            closeFragment();
            return true;
        }
        if (!mCurWebViewManager.hasAppCloseHandler()) {
            closeFragment();
            return true;
        }

        if (!NetworkUtils2.isSupportCloseAppByDeveloper()) {
            SwanLog.info(TAG, "onHandleClose not SupportCloseAppByDeveloper");
            closeFragment();
            return true;
        }

        app.getSetting().checkAuthorize(SwanAppController.get().getActivity(),
                "mapp_emit_app_close", new CloseAuthorizeCallback(this, closeType));
        return true;
    }

    @Override
    public void onShare() {
        if (mCurWebViewManager == null) {
            if (DEBUG) {
                Log.getStackTraceString(new Exception("mCurWebViewManager is null."));
            }
            return;
        }
        // Sends a "sharebtn" event carrying the web view id to that same web view.
        Map<String, String> params = new HashMap<>();
        String wvId = mCurWebViewManager.getWebViewId();
        params.put("wvID", wvId);
        FavorChangeEvent msg = new FavorChangeEvent("sharebtn", params);
        SwanAppRuntime.get().sendMessageTo(wvId, msg);
        SwanLog.debug(TAG, "share msg: " + msg.toJson().toString());
    }

    @Override
    public void sendAppCloseMessage(int closeType) {
        if (mCurWebViewManager == null) {
            return;
        }
        SwanLog.info(TAG, "sendAppCloseMessage:" + closeType);
        String wvId = mCurWebViewManager.getWebViewId();
        Map<String, String> params = new HashMap<>();
        params.put("wvID", wvId);
        // The numeric close type is sent to the page as the name LightFrameUtil gives it.
        params.put("closeType", LightFrameUtil.getCloseTypeName(closeType));
        FavorChangeEvent msg = new FavorChangeEvent("closeBtn", params);
        // 发消息给对应的webview
        SwanAppRuntime.get().sendMessageTo(wvId, msg);
    }

    public static class CloseClickListener implements View.OnClickListener {
        final SwanAppLightFrameWebFragment fragment;

        public CloseClickListener(SwanAppLightFrameWebFragment fragment) {
            this.fragment = fragment;
        }


        @Override
        public void onClick(View v) {
            // Clicks are ignored while the fragment has no parent. Otherwise the fixed close type
            // 4 is passed to handleClose.
            if (fragment.mParent == null) {
                return;
            }
            fragment.handleClose(4);
        }
    }

    public void loadPage(String url, boolean success) {
        // On failure, the stats are marked failed and reported, and the startup flow is submitted
        // and ended right away.
        if (!success) {
            StartupStats.setFailed(true);
            StartupStats.report();
            HybridUbcFlow startupFlow =
                    UbcFlowHelper.obtain("startup");
            startupFlow.submit();
            startupFlow.end();
            return;
        }

        if (mCurWebViewManager != null) {
            if (mWebView != null) {
                // The relaunch needs a widget, a web view, an activity and a non-empty URL, and
                // does nothing if any is missing. startTime is the current time in milliseconds,
                // stored as a string.
                if (SwanAppController.get().getActivity() != null && !TextUtils.isEmpty(url)) {
                    JSONObject objs = new JSONObject();
                    try {
                        objs.put(URL, url);
                        objs.put("startTime", String.valueOf(System.currentTimeMillis()));
                        objs.put(CALLBACK, PJS_CALLBACK);
                    } catch (JSONException e) {
                    }
                    // Set before the relaunch, so the next onPageShow does not stop and report the
                    // startup timer.
                    mLaunched = true;
                    ActionContext ctx = new ActionContext(SwanAppController.get().getActivity(), mCurWebViewManager, mWebView);
                    new RelaunchAction(ctx).handle(objs.toString());
                }
            }

        }
    }

    @Override
    public boolean isSlidable(MotionEvent getEvent) {
        // Sliding is decided by the widget. With no widget, sliding is allowed.
        if (mCurWebViewManager != null) {
            return mCurWebViewManager.isSlidable(getEvent);
        }
        return true;
    }

    @NonNull
    @Override
    public InterceptRequest getFrameParams() {
        return mFrameParams;
    }

    @Override
    public WebWidgetHost getWebWidgetHost() {
        return mCurWebViewManager;
    }

    @Override
    public RouteEvent getRouteEvent() {
        return mCurWebViewManager;
    }

    @Override
    public boolean isEmbedMode() {
        return false;
    }

    @Override
    public String getCurrentWebViewId() {
        // Returns an empty string rather than null when there is no widget.
        if (mCurWebViewManager != null) {
            return mCurWebViewManager.getWebViewId();
        }
        return "";
    }

    private void parseLaunchParams() {
        Bundle arguments = mContainer.getArguments();
        // Without arguments this returns before pageRoute is resolved, so pageRoute keeps its
        // default.
        if (arguments == null) {
            return;
        }
        mPageConfig = PageConfig.fromJson(arguments.getString(LIGHT_FRAME_PARAM));
        // If the JSON cannot be parsed, every string field is set to empty, while params and extra
        // keep their previous values.
        if (mPageConfig == null) {
            mFrameParams.page = "";
            mFrameParams.path = "";
            mFrameParams.displayTop = "";
            mFrameParams.animId = "";
            mFrameParams.frameType = "";
            mFrameParams.orientation = "";
        } else {
            mFrameParams.page = mPageConfig.getPage();
            mFrameParams.path = mPageConfig.getPath();
            mFrameParams.params = mPageConfig.getQuery();
            mFrameParams.displayTop = mPageConfig.getDisplayTop();
            mFrameParams.animId = mPageConfig.getAnimId();
            mFrameParams.frameType = mPageConfig.getFrameType();
            mFrameParams.orientation = mPageConfig.getOrientation();
            mFrameParams.extra = mPageConfig.getExtra();
        }
        // pageRoute comes from the path that was just set, and is later used to pick page JS and
        // the status-bar rule.
        mFrameParams.pageRoute = LitePageResolver.resolve(mFrameParams.getPath());
    }

    public void finishStartupFlow(HybridUbcFlow startupFlow) {
        // The lock and the flag ensure that only the first caller ends a flow. Later calls return
        // at once, even if they pass a different flow. A null flow still sets the flag.
        synchronized (this) {
            if (mStartupFlowFinished) {
                return;
            }
            mStartupFlowFinished = true;
            if (startupFlow != null && !startupFlow.isEnded()) {
                startupFlow.end();
            }
        }
    }

    public boolean isLaunched() {
        return mLaunched;
    }

    public boolean isPageShown() {
        return mPageShown;
    }

    /**
     * Set once by finishStartupFlow and never cleared.
     */
    public boolean mStartupFlowFinished;
    public FrameLayout mWebViewContainer;
    /**
     * True when the page draws under the status bar, so the action bar gets a top margin and
     * immersion keeps a transparent background.
     */
    public boolean mNeedsTopMargin;

    private static void dispatchLifecycle(SwanAppLightFrameWebFragment context, String lcType) {
        context.sendLifecycleMessage(lcType);
    }

    private static boolean isShown(SwanAppLightFrameWebFragment context) {
        return context.mPageShown;
    }

    /**
     * Wraps lcType, such as "pageShow" or "pageHide", in LifecycleParams and sends it to this
     * page's web view. Nothing is sent when there is no widget.
     */
    private void sendLifecycleMessage(String lcType) {
        if (mCurWebViewManager == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("lcType", lcType);
        LifecycleParams lifecyclePar = new LifecycleParams(params);
        if (DEBUG) {
            Log.d(TAG, "sendLifecycleMessage type: " + lcType);
        }
        // 发消息给对应的webview
        SwanAppRuntime.get().sendMessageTo(mCurWebViewManager.getWebViewId(), lifecyclePar);
    }


}
