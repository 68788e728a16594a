/*
 * A WebView subclass that configures itself when built and can pass cookies and scroll movement to
 * callers. Each constructor stores the context and then runs initSettings. That step turns on
 * JavaScript, DOM, database and app-cache storage, appends the app's user-agent suffix, picks a
 * cache mode from current connectivity and points storage at app-private directories. setupCookie
 * writes cookies for hosts under the portal domain into the shared CookieManager, combining stored
 * cookies with app identity values and, when signed in, the account token. Cookies written after a
 * load only reach later requests. destroy tears the view down in a fixed order, and
 * onScrollChanged reports each scroll as a delta.
 */
package com.baidu.baike.activity.web;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.baidu.kc.conf.AppPreference;
import com.baidu.kc.network.cookie.PersistentCookieStore;
import com.baidu.kc.network.ua.UserAgentUtils;
import com.baidu.kc.tools.utils.NetworkUtils;

import app.account3.AccountManager;
import app.globals.AppGlobals;
import app.log.AppLogger;
import app.sp.SpHelper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;

@TargetApi(Build.VERSION_CODES.LOLLIPOP) 
@SuppressLint("SetJavaScriptEnabled")
public class SystemWebView extends WebView
{
    public static final String TAG = "BaseWebView";
    
    /**
     * These names go to Context.getDir, which creates them under the app's data directory with an
     * app_ prefix, so databases becomes app_databases.
     */
    public static final String DATABASES_DIR = "databases";
    
    public static final String GEOLOCATION_DIR = "geolocation";
    
    public static final String APP_CACHE_DIR = "appcache";
    
    /**
     * Set in every constructor before initSettings runs, because initSettings reads it for the
     * network check and the getDir calls.
     */
    public Context context;
    
    /**
     * Obtained from the application-wide instance rather than the view's context; setupCookie
     * reads stored cookies from it by host.
     */
    public PersistentCookieStore cookieStore = PersistentCookieStore.getInstance(AppGlobals.application);
    
    public List<String> cookies = new ArrayList<String>();
    
    public SystemWebView(Context context)
    {
        super(context);
        this.context = context;
        initSettings();
    }
    
    public SystemWebView(Context context, AttributeSet attrs, int defStyle) 
    {
        super(context, attrs, defStyle);
        this.context = context;
        initSettings();
    }
    
    public SystemWebView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        initSettings();
    }
    
    private void disableAccessibilityAnimation()
    {
        // 低于5.0的系统上通过反射关闭已开启的AccessibilityManager
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Any reflection failure, such as no setState method on this system build, is caught
            // below and only logged, and construction carries on.
            try {
                Context context = getContext();
                if (context != null) {
                    AccessibilityManager am =
                            (AccessibilityManager)context.getSystemService(Context.ACCESSIBILITY_SERVICE);
                    if (am.isEnabled()) {
                        Method setState =
                                am.getClass().getDeclaredMethod("setState", int.class);
            
                        // setAccessible lets invoke reach the method even if it is not public, and
                        // the call happens only while the manager reports itself enabled.
                        setState.setAccessible(true);
                        setState.invoke(am, 0);
                    }
                }
            } catch (Exception e) {
                AppLogger.error(e.getMessage());
            }
        }
    }    
    
    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    private void initSettings()
    {
        // If getSettings returns null, all of this is skipped, but the layer, scrollbar and focus
        // setup at the end still runs.
        if (getSettings() != null) {
            // Does nothing at API 21 and above.
            disableAccessibilityAnimation();
            
            // Colour 0 is fully transparent, so whatever lies behind the view shows until the page
            // paints.
            setBackgroundColor(0);

            getSettings().setBuiltInZoomControls(false);
            //启用js
            getSettings().setJavaScriptEnabled(true);
            //启用localstorage
            getSettings().setDomStorageEnabled(true);
            //设置加载图片，并将图片自适应屏幕大小
            getSettings().setUseWideViewPort(true);
            getSettings().setLoadWithOverviewMode(true);
            //启用访问文件
            getSettings().setAllowFileAccess(true);
            //禁掉多窗口
            getSettings().setSupportMultipleWindows(false);
            //设置默认编码格式
            getSettings().setDefaultTextEncodingName("utf-8");
            //设置缩放为远程缩放
            getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
            //设置页面布局排列的优先级
            getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            //设置允许播放视频
            // PLUGINS_ON js还是可以在页面中嵌入插件，而且能正常工作
            getSettings().setPluginState(WebSettings.PluginState.ON);
            // 设置UA
            getSettings().setUserAgentString(getSettings().getUserAgentString() + UserAgentUtils.getWebUserAgentString(getContext()));
            // Compatibility mode lets an https page load some http subresources; the setting only
            // exists from API 21.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            // The cache mode is chosen once, at construction, and is not revisited if connectivity
            // changes. Online gives LOAD_DEFAULT; offline gives LOAD_CACHE_ELSE_NETWORK, which
            // serves cached copies even when expired.
            if(NetworkUtils.isNetworkAvailable(context)) { // 如果有网
                //使用默认缓存机制,本地有缓存则使用缓存否则在联网加载
                getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            } else { // 如果无网
                //使用缓存,忽略有效期
                getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            }
            //存储数据库
            getSettings().setDatabaseEnabled(true);
            //存储
            getSettings().setDomStorageEnabled(true);
            //调用缓存
            getSettings().setAppCacheEnabled(true);


            // Storage paths are set only when a context was supplied; getDir creates each
            // directory if it is absent.
            if(context != null) {
                //设置存储的路径
                String databaseDir = context.getDir(DATABASES_DIR, 0).getPath();
                String geoLocationDir = context.getDir(GEOLOCATION_DIR, 0).getPath();
                String appCacheDir = context.getDir(APP_CACHE_DIR, 0).getPath();



                getSettings().setGeolocationDatabasePath(geoLocationDir);
                //设置数据库路径
                getSettings().setDatabasePath(databaseDir);

                // 开启 Application Caches 功能
                getSettings().setAppCachePath(appCacheDir);
                // 5 * 1024 * 1024 = 5,242,880 bytes, a 5 MB cap on the application cache.
                getSettings().setAppCacheMaxSize(5 * 1024 * 1024);
            }
        }
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // requestFocusFromTouch asks for focus even while the device is in touch mode.
        requestFocusFromTouch();
    }
    
    @Override
    public void destroy()
    {
        // The client is cleared first so the blank load and the teardown below no longer reach the
        // old client's callbacks. The blank page replaces the content before history is cleared.
        setWebViewClient(null);
        setWebViewClient(null);
        loadUrl("about:blank");
        stopLoading();
        clearHistory();

        // The view leaves its parent before super.destroy, since a WebView is expected to be out
        // of the hierarchy when destroyed; the cast assumes the parent is a ViewGroup.
        ViewParent viewParent = getParent();
        if (viewParent != null) {
            ((ViewGroup) viewParent).removeView(this);
        }
        removeAllViews();
        super.destroy();
    }
    
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt)
    {
        // Each delta is new minus old position. Scrolling from t=250 to t=300 gives dy=50, and
        // scrolling back up gives a negative dy. Nothing is reported while no callback is set.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedCallback != null) {
            onScrollChangedCallback.onScroll(l - oldl, t - oldt);
        }
    }

    /** Told how far the page moved on each scroll. */
    public interface OnScrollChangedCallback {
        void onScroll(int dx, int dy);
    }

    /**
     * Single listener: a later call replaces it, and passing null stops reporting.
     */
    private OnScrollChangedCallback onScrollChangedCallback;

    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        onScrollChangedCallback = callback;
    }


    /**
     * 在webview中设置cookie
     */
    public void setupCookie(String url) {
        // Empty URLs and hosts outside the portal domain are ignored. Any subdomain passes the
        // endsWith check, but the bare domain fails because the leading dot is required.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        final String host = Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host) || !host.endsWith(".portal.example")) {
            return;
        }

        // CookieManager is process-wide, so these cookies apply to every WebView in the process,
        // not only this one.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        // Stored cookies for the host come first, then the app identity values, each built by
        // createCookie for the portal domain with path /.
        List<Cookie> cookieList = this.cookieStore.get(host);
        cookieList.add(createCookie("_T", AppGlobals.appToken, false));
        cookieList.add(createCookie("_VC", String.valueOf(AppGlobals.versionCode), false));
        cookieList.add(createCookie("_V", AppGlobals.productName, false));
        cookieList.add(createCookie("_C", AppGlobals.userChannel, false));
        cookieList.add(createCookie("_CH", AppGlobals.channel, false));
        cookieList.add(createCookie("_S", AppGlobals.subChannel, false));


        //这里向cookie中设置了一个标记位, 代表预发状态下做一些特殊处理
        if (AppGlobals.isDebuggable && SpHelper.getInstance().getBooleanForKey(AppPreference.DEBUG_ORP_PREVIEW)) {
            // Added only in debuggable builds with the preview preference switched on.
            cookieList.add(createCookie("orp_preview", "1", false));
        }

        // The account token is added only when non-empty, and it is the one cookie marked
        // HttpOnly, so page scripts can't read it through document.cookie.
        if (!TextUtils.isEmpty(AccountManager.getInstance().getBduss())) {
            cookieList.add(createCookie("BDUSS", AccountManager.getInstance().getBduss(), true));
        }
        for (Cookie cookie : cookieList) {
            // Each cookie is written in Set-Cookie form with name, value, domain and path, plus
            // HttpOnly where set.
            cookieManager.setCookie(host, cookie.toString());
        }
    }

    private Cookie createCookie(String key, String value, boolean isHttpOnly) {
        // Setting a domain makes the cookie cover every subdomain as well, matching the host
        // filter in setupCookie.
        Cookie.Builder builder = new Cookie.Builder().domain("portal.example").path("/").name(key).value(value);
        if (isHttpOnly) {
            //only server
            builder.httpOnly();

        }
        return builder.build();
    }
}
