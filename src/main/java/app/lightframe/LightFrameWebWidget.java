/*
 * Hosts lite-frame pages in a web view: it loads a local page file, answers the page's request for
 * a special script URL with the runtime's JS file from disk, and records paint timings into the
 * "startup" performance flow. The constructor installs two clients. PageLoadClient handles page
 * start, finish, URL overriding and request interception. PaintTimingClient receives the engine's
 * paint callbacks. Both clients and dispatchPerfActions write the shared pageTimeInfo and
 * fmpRecord, and whichever source first finds fmpTime at 0 sets the FMP. After the first page
 * finish, runtimeListener is registered to send a "runtimeReady" message, and destroy removes it.
 */
package app.lightframe;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.browser.sailor.BdSailorWebView;
import com.baidu.browser.sailor.BdSailorWebViewClientExt;
import com.baidu.browser.sailor.util.BdZeusUtil;
import com.baidu.swan.apps.core.container.NgWebView;
import com.baidu.swan.apps.performance.HybridUbcFlow;
import com.baidu.swan.apps.performance.UbcFlowEvent;
import com.baidu.swan.apps.process.SwanAppProcessInfo;
import com.baidu.webkit.sdk.WebResourceRequest;
import com.baidu.webkit.sdk.WebResourceResponse;

import app.process.util.SwanFeatureGate;
import app.zenvenia.TaskExecutor;
import app.AppConfig;
import app.runtime.SwanAppController;
import app.platform.swan.apps.core.load.LoadParams;
import app.page.fragment.PageContext;
import app.page.fragment.SwanAppLightFrameWebFragment;
import app.runtime.retry.LiteRuntime;
import app.swan.webview.frame.BaseWebWidget;
import app.platform.swan.apps.frame.FrameAttachHelper;
import app.core.page.InterceptRequest;
import app.game.factory.SwanServiceLocator;
import app.swan.lightframe.LightFrameUtil;
import app.log.SwanLog;
import app.mini.swan.core.message.model.FavorChangeEvent;
import app.swan.apps.core.perf.UbcFlowHelper;
import app.platform.swan.apps.performance.report.PerfReporter;
import app.runtime.SwanAppRuntime;
import app.home.launch.ScreenUtils;
import app.home.launch.ThreadUtils;
import app.home.launch.ThreadUtils2;
import app.home.launch.UriUtils;
import app.drataren.ioc.SharedDrataRen;

import java.io.FileInputStream;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *  轻框架 WebWidget 类
 */
public class LightFrameWebWidget extends BaseWebWidget {
    public static final String TAG = "SwanAppLightFrameWebWidget";
    /**
     * Initialized from AppConfig.DEBUG and read through isDebug; it is not final, so it can be
     * changed at runtime.
     */
    public static boolean DEBUG = AppConfig.DEBUG;

    /**
     * Keys read from each object of the array passed to dispatchPerfActions.
     */
    public static final String KEY_ACTION_ID = "actionId";
    public static final String KEY_TIMESTAMP = "timestamp";

    /**
     * A front-end action with this id records FMP type "4"; FCP_ACTION records type "5".
     */
    public static final String FMP_ACTION = "fe_lite_fmp";
    public static final String FCP_ACTION = "fe_lite_fcp";

    /**
     * Same text as the event name that runtimeListener sends to the page.
     */
    public static final String ACTION_READY = "runtimeReady";

    /**
     * Page client whose callbacks do nothing further for URLs outside the preload host, as decided
     * by isNotLiteUrl.
     */
    public class PageLoadClient extends BaseWebWidget.PageClient {

        public PageLoadClient() {
        }

        @Override
        public void onPageStarted(BdSailorWebView bdSailorWebView, String url, Bitmap favicon) {
            if (isDebug()) {
                String message = "onPageStarted url: " + url;
            }
            // 判断是否为轻框架地址
            if (isNotLiteUrl(url)) {
                return;
            }
            // A background widget always gets load type 0; a foreground one gets the current
            // screen type. It is set before the base client handles the start.
            loadType = foreground ? ScreenUtils.getScreenType() : 0;
            super.onPageStarted(bdSailorWebView, url, favicon);
        }

        @Override
        public void onPageFinished(BdSailorWebView bdSailorWebView, String url) {
            if (isDebug()) {
                String message = "onPageFinished url: " + url;
            }

            if (isNotLiteUrl(url)) {
                return;
            }
            getTabHolder().refresh();
            // One timestamp is reused for the FCP and FMP fallbacks and for the na_lite_finish
            // event, so all three agree.
            long fmpTime = System.currentTimeMillis();
            // 兜底：尚未记录 FCP 时使用当前时间
            if (pageTimeInfo.fcpTime == 0) {
                pageTimeInfo.fcpTime = fmpTime;
            }
            // Page finish becomes the FMP, type "6", only if no paint callback or front-end action
            // has set one. The event always goes into fmpRecord, but it is added to the startup
            // flow only when the current page is a shown lite-frame fragment.
            if (pageTimeInfo.fmpTime == 0) {
                pageTimeInfo.fmpTime = fmpTime;//更新fmpTime
                pageTimeInfo.fmpType = "6";
                // 使用事件记录 pageFinished 为 fmp
                UbcFlowEvent event = new UbcFlowEvent("na_first_meaningful_paint")
                        .setTime(pageTimeInfo.fmpTime);
                fmpRecord.setPageId(pageTimeInfo.fmpType, false);
                fmpRecord.setFlowEvent(event, false);
                PageContext pageContext = SwanAppRuntime.getInstance().getCurrentPage();
                if (pageContext instanceof SwanAppLightFrameWebFragment
                        && ((SwanAppLightFrameWebFragment) pageContext).isPageShown()) {
                    HybridUbcFlow flow = UbcFlowHelper.startFlow("startup");
                    fmpRecord.setFinished(true);
                    flow.putExtra("fmp_data_record", fmpRecord);
                    flow.putExtra("fmp_type", pageTimeInfo.fmpType);
                    flow.addEvent(event);
                }
            }
            // The steps above run on every finish callback for a lite URL; the steps below run
            // only once, so the runtime listener is not registered twice.
            if (isPageFinished()) { // 防止重复回调
                return;
            }
            if (ubcHolder != null) {
                ubcHolder.setUrl(url);
            }
            pageFinished = true;
            LiteRuntime.getInstance().addListener(runtimeListener);
            // getFlow can return null here, for example after a first-screen paint or recordFmp
            // has ended the flow, so the finish event is then dropped.
            HybridUbcFlow flow = UbcFlowHelper.getFlow("startup");
            if (flow != null) {
                flow.addEvent(new UbcFlowEvent("na_lite_finish").setTime(fmpTime));
            }
        }

        @Override
        public void doUpdateVisitedHistory(BdSailorWebView webview, String url, boolean isreload) {
            if (isDebug()) {
                String message = "doUpdateVisitedHistory url: " + url;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(BdSailorWebView bdSailorWebView, String url) {
            if (isDebug()) {
                String message = "shouldOverrideUrlLoading url: " + url;
            }

            if (TextUtils.isEmpty(url)) {
                return false;
            }

            // Empty URLs and URLs that ThreadUtils2.matchScheme recognizes are left to the web
            // view. Any other URL not starting with "http" is claimed (true), so a file URL that
            // matchScheme does not recognize is not loaded by the view.
            if (ThreadUtils2.matchScheme(url) != null) {
                return false;
            }
            return !url.startsWith("http");
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(BdSailorWebView webView, WebResourceRequest request) {
            // Returning null lets the web view fetch the resource itself. Only the URL that
            // LightFrameUtil reports as the fake webview JS is answered, from the runtime's swan
            // JS path.
            if (request == null) {
                return null;
            }
            Uri urlUri = request.getUrl();
            if (urlUri == null) {
                return null;
            }
            String requestUrl = urlUri.toString();
            if (isDebug()) {
                String message = "shouldInterceptRequest url: " + requestUrl;
            }
            if (!LightFrameUtil.isFakeWebviewJs(requestUrl)) {
                return null;
            }
            String path = LiteRuntime.getInstance().getSwanJsPath();
            SwanLog.d(TAG, "shouldInterceptRequest getLightFrameSwanJsPath: " + path);

            if (TextUtils.isEmpty(path)) {
                return null;
            }

            // The opened stream is handed to the response, which gets a null encoding. Any
            // failure, such as a missing file, is logged and falls back to a normal fetch.
            try {
                FileInputStream swanJsIS = new FileInputStream(path);
                String mimeType = LightFrameUtil.guessMimeType(path);
                return new WebResourceResponse(mimeType, null, swanJsIS);
            } catch (Throwable throwable) {
                SwanLog.d(TAG, "interceptRequest error:" + Log.getStackTraceString(throwable));
            }
            return null;
        }

    }

    /**
     * Engine paint callbacks for lite URLs. Each stores its own timestamp, and a callback fills
     * FCP or FMP only if it is still 0. The first-screen callback is the exception: it replaces
     * any FMP that is not already type "0".
     */
    public class PaintTimingClient extends BdSailorWebViewClientExt {

        @Override
        public void onFirstPaintDidExt(BdSailorWebView webView, String url) {
            if (isNotLiteUrl(url)) {
                return;
            }
            super.onFirstPaintDidExt(webView, url);
            SwanLog.d(TAG, "onFirstPaintDidExt");
            long finishTime = System.currentTimeMillis();
            pageTimeInfo.firstPaintTime = finishTime;
            // First paint claims the FMP as type "2" only in pageTimeInfo; it adds no flow event.
            if (pageTimeInfo.fmpTime == 0) {
                pageTimeInfo.fmpTime = finishTime;
                pageTimeInfo.fmpType = "2";
            }
            if (pageTimeInfo.fcpTime == 0) {
                pageTimeInfo.fcpTime = finishTime;
            }
        }

        @Override
        public void onFirstScreenPaintFinishedExt(BdSailorWebView webView, String url) {
            if (isNotLiteUrl(url)) {
                return;
            }
            super.onFirstScreenPaintFinishedExt(webView, url);
            // Once a first-screen FMP has been stored, later calls return here, so the flow is
            // submitted and ended only once through this path.
            if (TextUtils.equals(pageTimeInfo.fmpType, "0") && pageTimeInfo.fmpTime > 0) {
                return;
            }
            // 首屏回调
            SwanLog.d(TAG, "onFirstScreenPaintFinishedExt");
            pageTimeInfo.fmpTime = System.currentTimeMillis();
            pageTimeInfo.fmpType = "0";
            if (pageTimeInfo.fcpTime == 0) {
                // 兜底处理
                pageTimeInfo.fcpTime = System.currentTimeMillis();
            }
            PerfReporter.getInstance().getReporter().recordFirstScreenPaint(pageTimeInfo.fmpTime);
            HybridUbcFlow flow = UbcFlowHelper.getFlow("startup");
            if (flow != null) {
                // An empty URL is reported as "0" so the webviewComponent extra is never empty.
                if (TextUtils.isEmpty(url)) {
                    url = "0";
                }
                flow.putExtra("webviewComponent", url);
                flow.putExtra("fmp_type", pageTimeInfo.fmpType);
                flow.putExtra("isT7Available", UbcFlowHelper.isT7Available());
                flow.putValue("value", "arrive_success");
                UbcFlowEvent event = new UbcFlowEvent("na_first_meaningful_paint")
                        .setTime(pageTimeInfo.fmpTime)
                        .setRecordType(UbcFlowEvent.RecordType.UPDATE);
                fmpRecord.setPageId(pageTimeInfo.fmpType, true);
                fmpRecord.setFlowEvent(event, true);
                // The event is marked UPDATE. After submitting, the startup flow is ended, so
                // later getFlow calls in this widget see null until a flow is started again.
                flow.addEvent(event).submit();
                UbcFlowHelper.endFlow();
            }
            // Runs even when no startup flow exists.
            navRecord.release();
        }

        @Override
        public void onFirstContentfulPaintExt(BdSailorWebView webView, String url) {
            if (isNotLiteUrl(url)) {
                return;
            }
            super.onFirstContentfulPaintExt(webView, url);
            FrameAttachHelper.attach(LightFrameWebWidget.this);
            SwanLog.d(TAG, "onFirstContentfulPaintExt");
            long finishTime = System.currentTimeMillis();
            pageTimeInfo.fcpTime = finishTime;
            PerfReporter.getInstance().getReporter().recordFirstContentfulPaint(pageTimeInfo.fcpTime);
            // The stored first-paint time is used for the na_first_paint event and, when no FMP
            // exists yet, as pageTimeInfo.fmpTime.
            long scheme = pageTimeInfo.getFirstPaintTime();
            HybridUbcFlow flow = UbcFlowHelper.startFlow("startup");
            fmpRecord.setFinished(true);
            flow.putExtra("fmp_data_record", fmpRecord);
            flow.addEvent(new UbcFlowEvent("na_first_paint").setTime(scheme));
            navRecord.finish();
            if (pageTimeInfo.fmpTime == 0) {
                // 尚未记录 FMP 时手动补充 FMP 事件
                // 手动录制 FMP
                pageTimeInfo.fmpTime = scheme;
                // pageTimeInfo.fmpType comes from getFmpType, while the flow extra and the page id
                // both use "1", and the event time is fcpTime rather than the first-paint time.
                pageTimeInfo.fmpType = pageTimeInfo.getFmpType(scheme);
                flow.putExtra("fmp_type", "1");
                UbcFlowEvent event = new UbcFlowEvent("na_first_meaningful_paint")
                        .setTime(pageTimeInfo.fcpTime);
                flow.addEvent(event);
                fmpRecord.setPageId("1", false);
                fmpRecord.setFlowEvent(event, false);
            }
        }

        @Override
        public void onFirstImagePaintExt(BdSailorWebView webView, String url) {
            if (isNotLiteUrl(url)) {
                return;
            }
            super.onFirstImagePaintExt(webView, url);
            SwanLog.d(TAG, "onFirstImagePaintExt");
            long finishTime = System.currentTimeMillis();
            // Image paint fills a missing FCP and claims a missing FMP as type "3", using a flow
            // started here.
            pageTimeInfo.firstImagePaintTime = finishTime;
            PerfReporter.getInstance().getReporter().recordFirstImagePaint(pageTimeInfo.firstImagePaintTime);
            // 兜底：尚未记录 FCP 时使用当前时间
            if (pageTimeInfo.fcpTime == 0) {
                pageTimeInfo.fcpTime = finishTime;
            }
            if (pageTimeInfo.fmpTime == 0) {
                pageTimeInfo.fmpTime = finishTime;
                pageTimeInfo.fmpType = "3";
                // 使用 ubc 事件记录 FMP
                UbcFlowEvent event = new UbcFlowEvent("na_first_meaningful_paint")
                        .setTime(pageTimeInfo.firstImagePaintTime);
                HybridUbcFlow flow = UbcFlowHelper.startFlow("startup");
                flow.putExtra("fmp_type", "3");
                flow.addEvent(event);
                fmpRecord.setPageId("3", false);
                fmpRecord.setFlowEvent(event, false);
            }
        }

        @Override
        public void onFirstTextPaintExt(BdSailorWebView webView, String url) {
            if (isNotLiteUrl(url)) {
                return;
            }
            super.onFirstTextPaintExt(webView, url);
            SwanLog.d(TAG, "onFirstTextPaintExt");
            long finishTime = System.currentTimeMillis();
            // Text paint follows the same rules as image paint but uses type "2".
            pageTimeInfo.firstTextPaintTime = finishTime;
            PerfReporter.getInstance().getReporter().recordFirstTextPaint(pageTimeInfo.firstTextPaintTime);
            // 兜底：尚未记录 FCP 时使用当前时间
            if (pageTimeInfo.fcpTime == 0) {
                pageTimeInfo.fcpTime = finishTime;
            }
            if (pageTimeInfo.fmpTime == 0) {
                pageTimeInfo.fmpTime = finishTime;
                pageTimeInfo.fmpType = "2";
                // 使用事件记录FMP
                UbcFlowEvent event = new UbcFlowEvent("na_first_meaningful_paint")
                        .setTime(pageTimeInfo.firstTextPaintTime);
                HybridUbcFlow flow = UbcFlowHelper.startFlow("startup");
                flow.putExtra("fmp_type", "2");
                flow.addEvent(event);
                fmpRecord.setPageId("2", false);
                fmpRecord.setFlowEvent(event, false);
            }
        }
    }

    /**
     * Set through setForeground and read only in onPageStarted to choose loadType.
     */
    public boolean foreground;

    /**
     * Registered after the first page finish. When the runtime reports its stage, work is posted
     * through ThreadUtils2: it marks core-ready with the current time, then sends a runtimeReady
     * event to this widget's web view id.
     */
    public LiteRuntime.PreloadStage runtimeListener = new LiteRuntime.PreloadStage() {
        @Override
        public void onStage(LiteRuntime liteRuntime) {
            ThreadUtils2.post(new Runnable() {
                @Override
                public void run() {
                    SwanLog.i(TAG, "send runtimeReady msg");
                    LightFrameUtil.launchOnCoreReady(System.currentTimeMillis());
                    FavorChangeEvent event = new FavorChangeEvent("runtimeReady", null);
                    SwanAppRuntime.getInstance().sendMessageTo(getWebViewId(), event);
                }
            });
        }
    };

    /**
     * Holds the URL after the SharedDrataRen rewrite, so isCurrentUrl compares the web view's URL
     * with what was actually loaded.
     */
    public String loadedUrl;

    /**
     * The shown code only ever sets this to true; loading another URL does not clear it.
     */
    public boolean pageFinished;

    public static boolean isDebug() { return DEBUG; }

    public InterceptRequest getInterceptRequest() {
        return navRecord.getInterceptRequest();
    }

    public LightFrameWebWidget(Context context) {
        super(context);
        // Both clients must be installed here for page lifecycle and paint timing to reach this
        // widget.
        setPageClient(new PageLoadClient());
        addClientExt(new PaintTimingClient());
    }

    public boolean isCurrentUrl() {
        return TextUtils.equals(loadedUrl, getUrl());
    }

    public boolean isWebViewDestroyed() {
        return mWebView.isDestroyed();
    }

    public boolean isPageFinished() {
        return pageFinished;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Balances the addListener call in onPageFinished.
        LiteRuntime.getInstance().removeListener(runtimeListener);
    }

    @Override
    public void loadUrl(String url) {
        if (errorStateView != null) {
            errorStateView.hideError();
        }
        // The URL is rewritten before it is announced, stored and loaded, so all three use the
        // same value.
        url = SharedDrataRen.instance.getDrataRenUrl(url);
        notifyUrlChanged(url);
        this.loadedUrl = url;
        mWebView.loadUrl(url);
    }

    @Override
    public void attach(final Context context) {
        // With asyncAttach set, the base attach runs later on TaskExecutor, so callers cannot rely
        // on attachment having finished when this returns.
        if (ThreadUtils.asyncAttach) {
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    LightFrameWebWidget.super.attach(context);
                }
            }, TAG, 3);
        } else {
            super.attach(context);
        }
    }

    private boolean isNotLiteUrl(String url) {
        // Null or empty URLs count as not lite, as does any URL that does not begin with the
        // preload host prefix.
        return TextUtils.isEmpty(url) || !url.startsWith(LightFrameUtil.getPreloadHost());
    }

    @Override
    public void createWebView() {
        // The theme is set on the base context, while the NgWebView below is created with mContext
        // itself.
        Context context = mContext.getBaseContext();
        // The theme is applied only when the base context is the Application and
        // SwanAppProcessInfo.isMainProcess returns true for the app context.
        if (context instanceof Application) {
            if (SwanAppProcessInfo.isMainProcess(SwanFeatureGate.getAppContext())) {
                context.setTheme(SwanServiceLocator.getInstance().getThemeResId());
            }
        }
        mWebView = new NgWebView(mContext);
    }

    @Override
    public void onPrepare(LoadParams loadParams) {
        super.onPrepare(loadParams);
        // The flag is set after the base preparation, so the load is always marked lite-frame
        // whatever the base set.
        loadParams.lightFrame = true;
    }

    public void setForeground(boolean foreground) {
        this.foreground = foreground;
    }

    /**
     * Resolves the page file from the ids, the route and the app config. It returns false without
     * loading when no file is found; otherwise it loads the file URL between two KEEP events and
     * returns true.
     */
    public boolean loadPageJs(String id, String routePath, String realPath) {
        String filePath = LightFrameUtil.getLightFramePageFilePath(id, routePath, realPath,
                SwanAppController.getInstance().getAppInfo().getConfigData());
        SwanLog.d(TAG, "loadPageJs path: " + filePath + ";pagePath=" + routePath + ";routePath=" + realPath);
        if (TextUtils.isEmpty(filePath)) {
            SwanLog.d(TAG, "loadPageJs fail: lite page is not exist");
            return false;
        }
        UbcFlowHelper.startFlow("startup").addEvent(new UbcFlowEvent("na_lite_load_url_start").setRecordType(UbcFlowEvent.RecordType.KEEP));
        loadUrl(UriUtils.toFileUrl(filePath));
        UbcFlowHelper.startFlow("startup").addEvent(new UbcFlowEvent("na_lite_load_url_end").setRecordType(UbcFlowEvent.RecordType.KEEP));
        return true;
    }

    @Override
    public boolean needsLoadingView() {
        return false;
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public String getType() {
        return "swan_app_light_frame";
    }

    /**
     * Handles timestamps reported by the page's front end. Null or empty arrays and the system
     * webkit kernel are ignored, as is any non-object entry. An FMP action fills FCP only when FCP
     * is missing, while an FCP action always overwrites it. Both then pass their timestamp to
     * recordFmp.
     */
    public void dispatchPerfActions(JSONArray actions) {
        if (actions == null || actions.length() == 0) {
            return;
        }
        // 系统 webkit 内核下不处理
        if (BdZeusUtil.isWebkitLoaded()) {
            return;
        }

        // A missing timestamp reads as 0 through optLong and is passed on unchanged.
        for (int i = 0; i < actions.length(); i++) {
            JSONObject object = actions.optJSONObject(i);
            if (object == null) {
                continue;
            }
            String action = object.optString(KEY_ACTION_ID);
            long timeStamp = object.optLong(KEY_TIMESTAMP);
            if (TextUtils.equals(action, FMP_ACTION)) {
                if (pageTimeInfo.fcpTime == 0) {
                    pageTimeInfo.fcpTime = timeStamp;
                }
                recordFmp("4", timeStamp);
            }

            if (TextUtils.equals(action, FCP_ACTION)) {
                pageTimeInfo.fcpTime = timeStamp;
                recordFmp("5", timeStamp);
            }
        }
    }

    /**
     * Keeps the earliest FMP. Suppose fmpTime is 1500 with type "0" and a type "5" value of 1200
     * arrives: isLast is true, so fmpTime becomes 1200, the type becomes "5" and the event is
     * UPDATE. If 1800 then arrives with type "4", isLast is false and the stored values stay. The
     * event still carries 1200 and type "5", marked KEEP.
     */
    private void recordFmp(String fmpType, long fmp) {
        if (DEBUG) {
            String message = "recordFmp fmpType: " + fmpType + ";fmp：" + fmp;
        }
        boolean isLast = pageTimeInfo.fmpTime == 0 || fmp < pageTimeInfo.fmpTime;
        if (isLast) {
            pageTimeInfo.fmpTime = fmp;
            pageTimeInfo.fmpType = fmpType;
        }

        // With no startup flow, only pageTimeInfo is updated. Otherwise every call submits the
        // flow and then ends it.
        HybridUbcFlow flow = UbcFlowHelper.getFlow("startup");
        if (flow == null) {
            return;
        }
        flow.putExtra("isT7Available", UbcFlowHelper.isT7Available());
        flow.putValue("value", "arrive_success");
        flow.putExtra("fmp_type", pageTimeInfo.fmpType);
        UbcFlowEvent event = new UbcFlowEvent("na_first_meaningful_paint")
                .setTime(pageTimeInfo.fmpTime)
                .setRecordType(isLast ? UbcFlowEvent.RecordType.UPDATE : UbcFlowEvent.RecordType.KEEP);
        fmpRecord.setPageId(pageTimeInfo.fmpType, isLast);
        fmpRecord.setFlowEvent(event, isLast);
        fmpRecord.setFinished(true);
        flow.putExtra("fmp_data_record", fmpRecord);
        flow.addEvent(event).submit();
        UbcFlowHelper.endFlow();
    }

}
