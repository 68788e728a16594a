package com.baidu.baike.activity.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.baidu.android.common.util.DeviceId;
import com.baidu.kc.tools.utils.NetworkUtils;
import com.baidu.sapi2.PassportSDK;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.dto.AccountCenterDTO;
import com.baidu.sapi2.utils.enums.BindInfoAction;
import com.baidu.sofire.ac.FH;

import app.account3.AccountManager;
import app.storage.DensityUtils;
import app.core.base.widget.util.RetryActions;
import app.storage.ScreenUtils;
import app.storage.StatusBarUtil;
import app.web.WebViewUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * An {@link Activity} showing a web page inside a {@link android.webkit.WebView}, use
 * {@link #createIntent(Context, String)} or its variants to build the {@link Intent} that starts
 * this {@link Activity}.
 */
public class WebActivity extends BaseWebActivity {

    public static final String GUOYUAN_TAG = "guoyuan";
    public static final String HONGBAO_TAG = "hongbao";

    /**
     * Template url of the local video player page, {videoUrl} and {title} are placeholders.
     */
    public static final String WEB_PLAYER_TEMPLATE = "file:///android_asset/web_player_page?src={videoUrl}&title={title}";

    /**
     * Boolean extra set only by createPdfIntent; when true, initViews wraps url_key in the viewer
     * URL and turns on file URL access.
     */
    public static final String VIEW_PDF_KEY = "view_pdf";

    public static final String PDF_VIEWER_URL_PREFIX = "file:///android_asset/pdfjs-2.2.228-dist/web/viewer.html?file=";

    /**
     * Matched in onActivityResult to turn a returned errorCode into a page result callback.
     */
    public static final int REQUEST_CODE_LOGIN = 1111;

    /**
     * init when accept url_key in Intent.
     */
    private String originalUrl;
    /**
     * Starts as the load URL and then follows http and https navigations; wgz checks its host
     * before answering.
     */
    private String currentUrl2;

    private boolean pageFinished = false;
    /**
     * Starts at 0, so the first layout pass counts as a jump whenever the visible height exceeds
     * 100 dp.
     */
    private int lastVisibleHeight;

    private PageInfo pageInfo;

    private String webTitle = "";

    /**
     * onRightClick opens this only when non-empty; initViews hides the right button.
     */
    private String shareUrl = "";

    private String loadUrl;

    private boolean needDownload;

    private boolean isPdf;

    private View contentView;

    private boolean pendingResultCallback = false;

    /**
     * Returns the URL chosen at startup, including the viewer prefix in PDF mode, not the page now
     * shown.
     */
    @Override
    public String getUrl() {
        return originalUrl;
    }

    /**
     * Hides the close button once no history is left; hideProgress shows it while history exists.
     */
    @Override
    public void onBackNavigated() {
        if (!webView.canGoBack()) {
            showCloseButton(false);
        }
    }

    /**
     * Visible display frame height plus 25 dp on API 19 and later; checkKeyboardVisibility uses
     * only differences between calls.
     */
    private int getVisibleHeight() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        return rect.bottom - rect.top
                + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? DensityUtils.dipToPx(this, 25.0F) : 0);
    }

    /**
     * Type 1 is the first callback, 2 the result callback, 3 the type callback; a later
     * putCallback for a type replaces the name.
     */
    private Map<Integer, String> callbacks = new HashMap<>();

    @Override
    public void initViews() {
        super.initViews();
        addLayoutListener();

        webView.setWebChromeClient(new BaseWebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        webView.setWebViewClient(new PageLoadClient(this));

        final JsBridge jsBridge = new JsBridge();

        // Only wgz carries @JavascriptInterface, so on API 17 and later page script can call it
        // but not getCuid or getSessionId.
        webView.addJavascriptInterface(jsBridge, "Xsw");

        Intent intent = getIntent();
        if (intent != null) {
            isPdf = intent.getBooleanExtra(VIEW_PDF_KEY, false);
            if (isPdf){
                // PDF mode loads the bundled viewer with the source URL percent-encoded into its
                // query.
                loadUrl = PDF_VIEWER_URL_PREFIX +  Uri.encode(intent.getStringExtra("url_key"));
            } else {
                loadUrl = intent.getStringExtra("url_key");
            }
            originalUrl = loadUrl;
            webTitle = intent.getStringExtra("web_title");
            fullScreen = intent.getBooleanExtra("full_screen_key", false);
            needDownload = intent.getBooleanExtra("need_download_key", false);
            currentUrl2 = loadUrl;
            if (NetworkUtils.isNetworkAvailable(this) || (!TextUtils.isEmpty(loadUrl) && loadUrl.startsWith("file://"))) {
                loadUrl(loadUrl);
            } else {
                showNetworkError();
            }
        }
        if (!TextUtils.isEmpty(webTitle)) {
            setTitle(webTitle);
        }
        // Full screen hides the title bar and navigation bar; otherwise the status bar is made
        // translucent over the title bar and tinted white.
        if (fullScreen) {
            setTitleBarVisibility(View.GONE);
            applyFullScreen();
        } else {
            StatusBarUtil.setTranslucentForImageView(this, 0, titleBar);
            StatusBarUtil.setColor(this, Color.WHITE, 0);
            setTitleBarVisibility(View.VISIBLE);
        }
        setRightButtonVisible(false);
        enableFileAccess();
    }

    /**
     * PDFJS 加载本地 PDF Asset 时，需要调用这个方法。
     */
    private void enableFileAccess() {
        if (isPdf && webView != null) {
            webView.getSettings().setAllowFileAccessFromFileURLs(true);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        }
    }

    @Override
    public void refreshNavigation() {
        pageFinished = true;
    }

    @Override
    public void hideProgress() {
        // Shows the close button once history exists, so the user can leave without stepping back
        // page by page.
        if (webView.canGoBack()) {
            showCloseButton(true);
        }
    }

    public void detachWebView() {
        if (webView != null) {
            RetryActions.showSoftInput(webView, this);
        }
    }

    /**
     * Steps back through web history when a URL has loaded and history exists, else returns
     * RESULT_OK and closes; the soft-input helper runs first either way.
     */
    public void goBackOrFinish() {
        pauseWebView();
        if (urlLoaded && webView.canGoBack()) {
            webView.goBack();
            onBackNavigated();
            refreshNavigation();
        } else {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * getVisibleHeight measures the contentView stored here, so this must run before the first
     * layout callback.
     */
    private void addLayoutListener() {
        //获取主页面的根布局view
        contentView = ((FrameLayout) findViewById(android.R.id.content)).getChildAt(0);
        //添加布局变化监听器
        contentView.getViewTreeObserver().
                addOnGlobalLayoutListener(new LayoutChangeListener(this));
    }

    public void putCallback(int type, String callback) {
        callbacks.put(type, callback);
    }

    /**
     * A change of more than 100 dp counts as the keyboard opening or closing and re-applies full
     * screen either way. With 100 dp at 300 px, a drop from 1800 to 1000 px exceeds 300 and
     * triggers it.
     */
    void checkKeyboardVisibility() {
        int visibleHeight = getVisibleHeight();
        if (visibleHeight != lastVisibleHeight) {
            if (lastVisibleHeight - visibleHeight > DensityUtils.dipToPx(WebActivity.this, 100.0F)) {
                //键盘弹出
                applyFullScreen();
            } else if (visibleHeight - lastVisibleHeight > DensityUtils.dipToPx(WebActivity.this, 100.0F)) {
                //键盘收回
                applyFullScreen();
            }
            // The baseline moves on every change, so slow shrinking is compared step by step, not
            // against the first height.
            lastVisibleHeight = visibleHeight;
        }
    }

    @Override
    public void onCloseClick(View view) {
        pauseWebView();
        setResult(Activity.RESULT_OK);
        finish();
    }

    public void reportEvent(String action, String label) {
        // Intentionally does nothing.
    }

    /**
     * Maps from, inviteCode and page into a new PageInfo; missing keys become empty strings, and
     * empty input or malformed JSON keeps the previous pageInfo.
     */
    public void parsePageInfo(String extStr) {
        if (!TextUtils.isEmpty(extStr)) {
            try {
                JSONObject object = new JSONObject(extStr);
                pageInfo = new PageInfo();
                pageInfo.url = object.optString("from");
                pageInfo.content = object.optString("inviteCode");
                pageInfo.title = object.optString("page");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRightClick(View view) {
        if (!TextUtils.isEmpty(shareUrl)) {
            WebViewUtils.openPage(this, shareUrl);
        }
    }

    @Override
    public void onBackClick(View view) {
        goBackOrFinish();
    }

    @Override
    public void onResultFailed() {
        sendResultCallback(false);
    }

    @Override
    public void onResultSuccess() {
        sendResultCallback(true);
    }

    /**
     * Sends {errorCode:1} on success or {errorCode:0} on failure to the type 2 callback; nothing
     * is sent when no name is registered.
     */
    public void sendResultCallback(boolean success) {
        String callback = callbacks.get(2);
        if (!TextUtils.isEmpty(callback)) {
            String data = String.format("{errorCode:%s}", success ? "1" : "0");
            WebViewUtils.callJavascript(webView, callback, data);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled login sends no callback to the page.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_LOGIN) {
                if (data != null && data.getExtras() != null) {
                    // Defaults to -1, so a missing code fails; only 200 counts as success, and an
                    // OK result without extras fails too.
                    int errorCode = data.getIntExtra("errorCode", -1);
                    data.getStringExtra("errorMsg");
                    if (errorCode == 200) {
                        onResultSuccess();
                    } else {
                        onResultFailed();
                    }
                } else {
                    onResultFailed();
                }
            } else if (requestCode == REQUEST_CODE_LOGIN) {
                if (AccountManager.getInstance().isLoggedIn()) {
                    webView.setupCookie(webView.getUrl());
                    webView.reload();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        pauseWebView();
        super.onDestroy();
        RetryActions.fixSoftInputLeaks(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        pauseWebView();
        super.onResume();
        // Delivers a pending success once and clears the flag so a later resume does not repeat
        // it.
        if (pendingResultCallback) {
            sendResultCallback(true);
            pendingResultCallback = false;
        }
        applyFullScreen();
    }

    private void applyFullScreen() {
        // Acts only in full-screen mode with a root layout attached, and hides the navigation bar
        // only when ScreenUtils reports it shown.
        if (fullScreen && getRootLayout() != null && getRootLayout().getRootView() != null) {
            if (ScreenUtils.isNavigationBarShown(this)) {
                ScreenUtils.hideNavigationBar(this);
            }
        }
    }

    private void pauseWebView() {
        if (webView != null) {
            RetryActions.hideSoftInput(webView, this);
        }
    }

    public class JsBridge {
        @JavascriptInterface
        public String wgz(String js) {
            String videoUrl = WebActivity.this.getCurrentUrl();
            if (TextUtils.isEmpty(videoUrl)) {
                return "";
            }
            Uri uri = Uri.parse(videoUrl);
            String host = uri.getHost();
            // The suffix has a leading dot, so subdomains match but the bare domain does not.
            if (!TextUtils.isEmpty(host) && host.endsWith(".baidu.com")) {
                try {
                    JSONObject object = new JSONObject();
                    object.put("js", js);
                    object.put("videoUrl", WebActivity.this.getCurrentUrl());
                    // Concatenating with an empty string turns a null CUID or uid into the text
                    // null instead of failing.
                    object.put("c", "" + getCuid());
                    object.put("a", "" + getSessionId());
                    return FH.xgz(WebActivity.this, object.toString());
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            return "";
        }

        public String getCuid() {
            return DeviceId.getCUID(WebActivity.this);
        }

        public String getSessionId() {
            return AccountManager.getInstance().getUid();
        }
    }

    protected String getCurrentUrl() {
        return currentUrl2;
    }

    void setCurrentUrl(String url) {
        currentUrl2 = url;
    }

    void setPageFinished(boolean value) {
        this.pageFinished = value;
    }

    void notifyPageStarted(String url) {
        // Nothing to do when a page starts loading.
    }

    /**
     * Callers pass the raw PDF URL; initViews wraps it in the viewer URL.
     */
    public static Intent createPdfIntent(Context context, String url, String webTitle) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url_key", url);
        intent.putExtra("web_title", webTitle);
        intent.putExtra(VIEW_PDF_KEY, true);
        return intent;
    }

    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url_key", url);
        return intent;
    }

    public static Intent createIntentWithTitle(Context context, String url, String webTitle) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url_key", url);
        intent.putExtra("web_title", webTitle);
        return intent;
    }

    /**
     * Notice this would hide toolbar and navigation when isFullScreen is set.
     */
    public static Intent createFullIntent(Context context, String url, String webTitle, boolean needDownload, boolean isFullScreen, String from) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url_key", url);
        intent.putExtra("web_title", webTitle);
        intent.putExtra("full_screen_key", isFullScreen);
        intent.putExtra("need_download_key", needDownload);
        if (!TextUtils.isEmpty(from)) {
        }
        return intent;
    }

    boolean handleAccountScheme(Uri uri) {
        if (uri == null) {
            return false;
        }
        String url = uri.toString();
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (url.startsWith("baike://account/openPassPage?")) {
            String page = uri.getQueryParameter("page");
            if (TextUtils.equals(page, "userinfo_home")) {
                AccountCenterDTO centerDTO = new AccountCenterDTO();
                centerDTO.bduss = SapiAccountManager.getInstance().getSession().toString();
                PassportSDK.getInstance().loadAccountCenter(new AccountLoginCallback(this), centerDTO);
                return true;
            } else if (TextUtils.equals(page, "userinfo_phone")) {
                PassportSDK.getInstance().loadBindInfo(this, BindInfoAction.BIND_MOBILE);
                return true;
            }
        } else if (url.startsWith("baike://account/back")) {
            finish();
            return true;
        }
        return false;
    }

    @Override
    public boolean enableJavascript() {
        return true;
    }

    /**
     * Sends an empty JSON object to the type 1 callback, then success through the type 2 callback;
     * with no type 1 name, neither is sent.
     */
    private void notifyFirstCallback() {
        String callback = callbacks.get(1);
        if (!TextUtils.isEmpty(callback)) {
            JSONObject object = new JSONObject();
            WebViewUtils.callJavascript(webView, callback, object.toString());
            sendResultCallback(true);
        }
    }

    /**
     * Sends {type:N} to the type 3 callback, so type 4 sends {type:4}; nothing is sent when no
     * name is registered.
     */
    public void sendTypeCallback(int type) {
        String callback = callbacks.get(3);
        if (!TextUtils.isEmpty(callback)) {
            String data = String.format("{type:%d}", type);
            WebViewUtils.callJavascript(webView, callback, data);
        }
    }

}
