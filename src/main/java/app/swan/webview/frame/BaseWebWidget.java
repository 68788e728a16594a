package app.swan.webview.frame;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.browser.sailor.BdSailorWebView;
import com.baidu.browser.sailor.BdSailorWebViewClient;
import com.baidu.browser.sailor.BdSailorWebViewClientExt;
import com.baidu.swan.apps.core.container.NgWebView;
import com.baidu.webkit.sdk.WebResourceRequest;
import com.baidu.webkit.sdk.WebResourceResponse;

import app.AppConfig;
import app.core.page.InterceptRequest;
import app.delegate.route.time.PageTimeInfo;
import app.drataren.ioc.DrataRen;
import app.drataren.ioc.SharedDrataRen;
import app.engine.webview.WebWidgetHost;
import app.game.factory.SwanServiceLocator;
import app.host.component.RouteEvent;
import app.lib.swan.core.api.module.web.PageParams;
import app.performance.FmpRecord;
import app.platform.swan.apps.core.load.LoadParams;
import swan.framework.apps.core.webview.client.UbcHolder;

/**
 * A mini-app page's web widget: the web view a page is drawn in, in a content view that the page
 * adds to its layout, with the page client that hears the pages it loads, the page listener
 * (UbcHolder) the page hands it, and the page's paint times. It is the page's WebViewManager: the
 * page's script reaches the API modules and the bridge, and its components go in the content
 * view. Subclasses may make their own web view (createWebView) and set it up (onPrepare).
 */
public abstract class BaseWebWidget extends app.core.base.WebViewManager
        implements RouteEvent, WebWidgetHost, app.route.SchemeCallback {
    public static final boolean DEBUG = AppConfig.DEBUG;

    public final MutableContextWrapper mContext;
    public NgWebView mWebView;
    public final FrameLayout contentView;
    public final PageTimeInfo pageTimeInfo = new PageTimeInfo();
    public final FmpRecord fmpRecord = new FmpRecord();
    public final NavigationRecord navRecord = new NavigationRecord();
    @Nullable
    public UbcHolder ubcHolder;
    @Nullable
    public ErrorStateView errorStateView;
    /**
     * The attributes a page gave the component this widget shows, null for a widget that is no
     * page's component.
     */
    @Nullable
    public PageParams params;
    /**
     * How the shown page was loaded: 0 in the background, else the screen type.
     */
    public int loadType;

    private final TabHolder tabHolder = new TabHolder();
    private PageClient pageClient;
    private String pageUrl;
    private boolean pageLoaded;
    private boolean destroyed;

    public BaseWebWidget(Context context) {
        mContext = new MutableContextWrapper(context);
        createWebView();
        SwanServiceLocator.getWebViewHandler().attachWebView(mWebView);
        contentView = new FrameLayout(mContext);
        contentView.addView(mWebView.getContainerView(), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bind(mContext, mWebView, contentView);
        LoadParams loadParams = new LoadParams();
        onPrepare(loadParams);
        mWebView.getSettings().setJavaScriptEnabled(loadParams.javaScriptEnabled);
        setPageClient(new PageClient());
    }

    /**
     * Makes mWebView: by default a plain page web view in the widget's context.
     */
    public void createWebView() {
        mWebView = new NgWebView(mContext);
    }

    /**
     * Sets up how the web view loads pages, before it loads any.
     */
    public void onPrepare(LoadParams loadParams) {
    }

    public boolean needsLoadingView() {
        return true;
    }

    public boolean hasTitleBar() {
        return true;
    }

    /**
     * @return the kind of widget, as its statistics name it
     */
    public String getType() {
        return "swan_app_web_widget";
    }

    /**
     * The page client hears the pages the web view loads; the widget keeps its own account of them
     * (loaded, the page listener told) whatever the client does.
     */
    public void setPageClient(@NonNull PageClient client) {
        pageClient = client;
        mWebView.setWebViewClient(new BdSailorWebViewClient() {
            @Override
            public void onPageStarted(BdSailorWebView view, String url, Bitmap favicon) {
                pageLoaded = false;
                pageClient.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(BdSailorWebView view, String url) {
                pageClient.onPageFinished(view, url);
                pageLoaded = true;
                if (ubcHolder != null && ubcHolder.shouldHandleUrl(url)) {
                    ubcHolder.onPageFinished(url);
                }
            }

            @Override
            public void doUpdateVisitedHistory(BdSailorWebView view, String url, boolean isReload) {
                pageClient.doUpdateVisitedHistory(view, url, isReload);
            }

            @Override
            public boolean shouldOverrideUrlLoading(BdSailorWebView view, String url) {
                if (ubcHolder != null && ubcHolder.shouldOverrideUrlLoading(url)) {
                    return true;
                }
                return pageClient.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(BdSailorWebView view, WebResourceRequest request) {
                WebResourceResponse response = pageClient.shouldInterceptRequest(view, request);
                // what the page client leaves, the web compatibility may serve (the package files
                // it loads under its own host)
                DrataRen compat = SharedDrataRen.instance;
                return response != null ? response : compat.transformResponse(compat.shouldInterceptRequest(
                        request.getUrl()), served -> served == null ? null : new WebResourceResponse(
                        served.getMimeType(), served.getEncoding(), served.getData()));
            }
        });
    }

    public void addClientExt(BdSailorWebViewClientExt clientExt) {
        mWebView.setWebViewClientExt(clientExt);
    }

    public void setWebViewListener(@Nullable UbcHolder listener) {
        ubcHolder = listener;
    }

    /**
     * Puts the widget in the context of a screen: its views then belong to that screen.
     */
    public void attach(Context context) {
        mContext.setBaseContext(context);
    }

    public void attachActivity(Activity activity) {
        attach(activity);
    }

    /**
     * Shows the widget's content in a page's container, taking it from the one that showed it
     * before.
     */
    public void attachContainer(@NonNull FrameLayout container, View webView) {
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent == container) {
            return;
        }
        if (parent != null) {
            parent.removeView(contentView);
        }
        container.addView(contentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public NgWebView getWebView() {
        return mWebView;
    }

    /**
     * @return the screen the widget is in (the context it was made in until it is attached)
     */
    @Override
    public Context getContext() {
        return mContext.getBaseContext();
    }

    /**
     * The page (path and query) the widget shows.
     */
    public void setUrl(String url) {
        pageUrl = url;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    /**
     * @return the url the web view shows
     */
    public String getUrl() {
        return mWebView.getUrl();
    }

    public void setParams(InterceptRequest params) {
        navRecord.request = params;
    }

    public void loadUrl(String url) {
        notifyUrlChanged(url);
        mWebView.loadUrl(url);
    }

    /**
     * A new url is about to load: its navigation starts now.
     */
    public void notifyUrlChanged(String url) {
        navRecord.start();
        pageTimeInfo.startTime = navRecord.startTime;
    }

    /**
     * @return whether the web view finished loading its page
     */
    public boolean isPageLoaded() {
        return pageLoaded;
    }

    /**
     * @return whether the page asked to hear of the app's close; this host's pages have no way to
     * ask, so a close never waits for them
     */
    public boolean hasAppCloseHandler() {
        return false;
    }

    /**
     * @return whether a drag may slide the page away: not while the page can scroll back sideways
     */
    public boolean isSlidable(MotionEvent event) {
        return !mWebView.canScrollHorizontally(-1);
    }

    public void refresh() {
        tabHolder.refresh();
    }

    /**
     * @return the scheme the page's calls to the host come with
     */
    @Override
    public String getScheme() {
        return app.route.AppContextHolder.getDefaultScheme();
    }

    /**
     * Hands a result to the page's script: the function named event is called with the message.
     */
    @Override
    public void onEvent(String event, String message) {
        if (mWebView == null || isDestroyed() || android.text.TextUtils.isEmpty(event)) {
            return;
        }
        mWebView.evaluateJavascript(event + "(" + (message == null ? "" : message) + ")", null);
    }

    @Override
    public PageTimeInfo getTimeInfo() {
        return pageTimeInfo;
    }

    public TabHolder getTabHolder() {
        return tabHolder;
    }

    public PageParams getParams() {
        return params;
    }

    /**
     * The title the widget's title bar shows, until its page's own title replaces it.
     */
    public void setTitle(String title) {
        tabHolder.title = title;
    }

    /**
     * Shows the widget's title in the title bar of the screen it is in, for a widget with one.
     */
    public void applyNavigationBar(PageParams params) {
        if (hasTitleBar() && mContext.getBaseContext() instanceof Activity) {
            ((Activity) mContext.getBaseContext()).setTitle(tabHolder.title);
        }
    }

    /**
     * Runs a script ("javascript:...") in the page shown.
     */
    public void loadJavascript(String script) {
        if (!isDestroyed()) {
            mWebView.loadUrl(script);
        }
    }

    /**
     * The screen is in front again: the web view resumes its page.
     */
    public void onResume() {
        mWebView.onResume();
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void destroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        super.destroy();
    }

    /**
     * Hears the pages the web view loads; the default lets each load as the web view would.
     */
    public class PageClient extends BdSailorWebViewClient {
        public final BaseWebWidget widget = BaseWebWidget.this;
    }

    /**
     * The title of the page shown, as the widget's title bar shows it.
     */
    public class TabHolder {
        public String title = "";

        public void refresh() {
            String pageTitle = mWebView.getTitle();
            title = pageTitle == null ? "" : pageTitle;
        }
    }

    /**
     * The navigation to the page shown: the request that opened it and when it started and
     * finished.
     */
    public static class NavigationRecord {
        public InterceptRequest request;
        public long startTime;
        public long finishTime;

        public InterceptRequest getInterceptRequest() {
            return request;
        }

        public void start() {
            startTime = System.currentTimeMillis();
            finishTime = 0;
        }

        public void finish() {
            if (finishTime == 0) {
                finishTime = System.currentTimeMillis();
            }
        }

        /**
         * The navigation is over: its request is let go.
         */
        public void release() {
            request = null;
        }
    }

    /**
     * A view that tells the user that a page failed, shown in the widget's container.
     */
    public abstract static class ErrorStateView {
        public final Context context;
        public final ViewGroup container;

        public ErrorStateView(@NonNull Context context, @NonNull ViewGroup container) {
            this.context = context;
            this.container = container;
        }

        public abstract void showError(String message);

        public abstract void hideError();
    }

    /**
     * A view over the widget that tells the user that its page failed, with a way to retry; it
     * tells the failure by itself, without a message.
     */
    public abstract static class ErrorActionView extends ErrorStateView {

        public ErrorActionView(@NonNull Context context, @NonNull ViewGroup rootView) {
            super(context, rootView);
        }

        @Override
        public void showError(String message) {
            showError();
        }

        public abstract void showError();

        public abstract void setRetryListener(View.OnClickListener listener);
    }
}
