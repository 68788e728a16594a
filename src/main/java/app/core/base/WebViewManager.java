package app.core.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.net.http.SslError;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.text.TextUtils;
import android.net.Uri;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;

import com.baidu.swan.apps.api.SwanApi$$ModulesProvider;
import com.baidu.webkit.sdk.GeolocationPermissions;
import com.baidu.webkit.sdk.JsPromptResult;
import com.baidu.webkit.sdk.JsResult;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import app.AppConfig;
import app.component.container.ComponentManager;
import app.fileupload.FileUploadHandler;
import app.home.launch.ThreadUtils2;
import app.log.SwanLog;
import app.permission.PermissionRequester;
import app.platform.swan.core.api.base.SwanApiContext;
import app.route.JsBridge;
import app.runtime.SwanApp;
import app.ui.ssl.PageDialogsHandler;
import app.web.adapter.SwanWebView;

/**
 * The WebView of a mini-app page and what its script reaches natively: every API module of
 * {@link SwanApi$$ModulesProvider} under its name, and its URL-style calls through {@link JsBridge}. The manager is the API context of those
 * modules: their asynchronous answers go back into the page by calling the callback the call
 * named, with the answer's JSON text. The page's native components (canvas, ...) go in a
 * container over the WebView, known by the page's web view id (its slave id). A page's location
 * request needs the running app's location scope and then the device permission; its script's
 * dialogs, certificate warnings and sign-in requests are the host's dialogs; load errors of the
 * page are reported.
 */
public class WebViewManager implements SwanApiContext, SwanWebView {
    public static final String TAG = "SwanAppWebViewManager";
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final Map<String, WebViewManager> MANAGERS = new ConcurrentHashMap<>();

    public static final String SCOPE_LOCATION = "mapp_location";
    public static final int REQUEST_CODE_LOCATION = 7201;

    public WebView webView;
    private Context context;
    private final String webViewId = String.valueOf(NEXT_ID.getAndIncrement());
    private FrameLayout rootView;
    public final ResourceInterceptor resourceInterceptor = new ResourceInterceptor(this);
    public final PermissionDialogHandler permissionDialogHandler = new PermissionDialogHandler(this);
    public final JsValueHandler jsValueHandler = new JsValueHandler(this);

    public WebViewManager(Context context) {
        FrameLayout root = new FrameLayout(context);
        WebView view = new com.baidu.webkit.sdk.WebView(context);
        root.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        bind(context, view, root);
    }

    /**
     * For a page holder that makes its own web view (a page's web widget): it binds the view once
     * made.
     */
    protected WebViewManager() {
    }

    /**
     * Makes the web view the page's: its script reaches the API modules and the bridge, and its
     * native components go in the root view, which holds the web view.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    protected void bind(Context context, WebView webView, FrameLayout rootView) {
        this.context = context;
        this.webView = webView;
        this.rootView = rootView;
        webView.getSettings().setJavaScriptEnabled(true);
        ComponentManager.registerContainer(webViewId, rootView);
        MANAGERS.put(webViewId, this);
        Map<String, Object> modules = SwanApi$$ModulesProvider.getWebviewApiModules(this);
        for (Map.Entry<String, Object> module : modules.entrySet()) {
            webView.addJavascriptInterface(module.getValue(), module.getKey());
        }
        webView.addJavascriptInterface(new JsBridge(this, modules), JsBridge.NAME);
        webView.setWebChromeClient(new ChromeClient());
        webView.setWebViewClient(new Client());
    }

    public static boolean isDebug() {
        return AppConfig.DEBUG;
    }

    public WebView getWebView() {
        return webView;
    }

    /**
     * @return the manager of the page web view of that id, null once it is destroyed
     */
    public static WebViewManager find(String webViewId) {
        return webViewId == null ? null : MANAGERS.get(webViewId);
    }

    @Override
    public int getWebViewScrollY() {
        return webView.getScrollY();
    }

    @Override
    public int getWebViewScrollX() {
        return webView.getScrollX();
    }

    @Override
    public android.view.View getView() {
        return rootView;
    }

    @Override
    public void setDownloadListener(com.baidu.browser.sailor.ISailorDownloadListener listener) {
        webView.setDownloadListener(listener::onDownloadStart);
    }

    /**
     * @return the view that shows the page: its WebView and, over it, its native components
     */
    public FrameLayout getRootView() {
        return rootView;
    }

    /**
     * @return the id of the page's web view, by which its script names the page (slaveId)
     */
    public String getWebViewId() {
        return webViewId;
    }

    /**
     * The page goes away: its components with it.
     */
    public void destroy() {
        ComponentManager.unregisterContainer(webViewId);
        MANAGERS.remove(webViewId);
        webView.destroy();
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /**
     * Runs a script in the page, on the main thread.
     */
    public void evaluateJavascript(String script) {
        ThreadUtils2.post(new WebViewManager$EvaluateJsTask(this, script));
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public SwanApp getSwanApp() {
        return SwanApp.get();
    }

    @Override
    public void handleCallback(String callback, String result) {
        evaluateJavascript(callback + "(" + JSONObject.quote(result) + ")");
    }

    public static void reportError(WebViewManager manager, String tag, String message, String detail, int code,
                                   Exception error) {
        SwanLog.error(tag, message + " code=" + code + " detail=" + detail, error);
    }

    /**
     * 页面请求定位：需要运行中的小程序和页面所在的 Activity，再检查或请求定位授权
     */
    public void handleGeolocationPrompt(String origin, GeolocationPermissions.Callback callback) {
        SwanApp app = SwanApp.get();
        Context context = getContext();
        if (app == null || TextUtils.isEmpty(app.getAppId()) || !(context instanceof Activity)) {
            denyLocation(this, origin, callback);
            return;
        }
        app.getSetting().checkOrAuthorize(context, SCOPE_LOCATION,
                new WebViewManager$PermissionDialogHandler$LocationPermissionCallback(permissionDialogHandler, origin,
                        callback));
    }

    /**
     * 小程序已授权定位：再请求系统的定位权限
     */
    public static void grantLocation(WebViewManager manager, String origin, GeolocationPermissions.Callback callback) {
        PermissionRequester.requestPermissions((Activity) manager.getContext(),
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_LOCATION,
                new WebViewManager$LocationAuthCallback(manager, origin, callback));
    }

    public static void authorizeLocation(WebViewManager manager, String origin, GeolocationPermissions.Callback callback) {
        callback.invoke(origin, true, false);
    }

    public static void denyLocation(WebViewManager manager, String origin, GeolocationPermissions.Callback callback) {
        callback.invoke(origin, false, false);
    }

    /**
     * 页面的权限请求、对话框与定位请求的处理
     */
    public static class PermissionDialogHandler {
        public final WebViewManager webViewManager;
        private PageDialogsHandler pageDialogs;

        public PermissionDialogHandler(WebViewManager webViewManager) {
            this.webViewManager = webViewManager;
        }

        /**
         * @return the page's script, SSL and sign-in dialogs, shown in the page's context
         */
        public PageDialogsHandler getPageDialogs() {
            if (pageDialogs == null) {
                pageDialogs = new PageDialogsHandler(new MutableContextWrapper(webViewManager.getContext()));
            }
            return pageDialogs;
        }
    }

    /**
     * 页面 js 返回值的处理
     */
    public static class JsValueHandler {
        public final WebViewManager webViewManager;

        public JsValueHandler(WebViewManager webViewManager) {
            this.webViewManager = webViewManager;
        }
    }

    /**
     * 宿主为页面请求给出的响应转成内核的响应
     */
    public static class ResourceInterceptor {
        public final WebViewManager webViewManager;
        public final WebViewManager$ResourceInterceptor$ResponseInterceptor converter;

        public ResourceInterceptor(WebViewManager webViewManager) {
            this.webViewManager = webViewManager;
            this.converter = new WebViewManager$ResourceInterceptor$ResponseInterceptor(this);
        }
    }

    private final class ChromeClient extends WebChromeClient {
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin,
                                                       android.webkit.GeolocationPermissions.Callback callback) {
            handleGeolocationPrompt(origin, GeolocationPermissions.of(callback));
        }

        /** A page's file input: the user picks files or takes them with the camera. */
        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            if (!(getContext() instanceof Activity)) {
                return false;
            }
            return new FileUploadHandler((Activity) getContext()).onShowFileChooser(filePathCallback, fileChooserParams);
        }

        /**
         * The page's alert(), confirm() and prompt() are the host's dialogs, each answered once: an
         * alert has one button (the one-button dialog), a confirm's user may also refuse (the
         * dialog with a cancel button).
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, android.webkit.JsResult result) {
            permissionDialogHandler.getPageDialogs().showConfirmDialog(url, message,
                    new WebViewManager$PermissionDialogHandler$AlertResultCallback(permissionDialogHandler, new JsResult(result)));
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, android.webkit.JsResult result) {
            permissionDialogHandler.getPageDialogs().showAlertDialog(url, message,
                    new WebViewManager$PermissionDialogHandler$ConfirmResultCallback(permissionDialogHandler, new JsResult(result)));
            return true;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                                  android.webkit.JsPromptResult result) {
            permissionDialogHandler.getPageDialogs().showPromptDialog(url, message, defaultValue,
                    new WebViewManager$PermissionDialogHandler$PromptResultCallback(permissionDialogHandler,
                            new JsPromptResult(result)));
            return true;
        }
    }

    private final class Client extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (request.isForMainFrame()) {
                new WebViewManager$ErrorReportTask(WebViewManager.this, TAG, String.valueOf(error.getDescription()),
                        String.valueOf(request.getUrl()), error.getErrorCode(), null).run();
            }
        }

        /**
         * A certificate the page's site fails with: the user goes on, goes back, or looks at the
         * certificate and comes back to the warning.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            permissionDialogHandler.getPageDialogs().showSslError(new PageDialogsHandler.SslActionCallback() {
                @Override
                public void onContinue() {
                    handler.proceed();
                }

                @Override
                public void onGoBack() {
                    handler.cancel();
                }

                @Override
                public void onDismiss() {
                    onReceivedSslError(view, handler, error);
                }
            }, handler, error);
        }

        /** A site that asks for a user name and password: the user's answer is kept for the site. */
        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            permissionDialogHandler.getPageDialogs().showProceedDialog(new PageDialogsHandler.ProceedCallback() {
                @Override
                public void onConfirm(String username, String password) {
                    view.setHttpAuthUsernamePassword(host, realm, username, password);
                    handler.proceed(username, password);
                }

                @Override
                public void onCancel() {
                    handler.cancel();
                }
            }, view.getUrl(), host);
        }
    }
}
