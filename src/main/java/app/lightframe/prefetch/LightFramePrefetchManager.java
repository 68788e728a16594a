/*
 * Prefetches, for a lite page, the data URL carried in the current page's query, and hands the
 * result to a per-app cache and to any waiting listeners. prefetch checks the feature gates and
 * builds the target URL from the page's "url" and "xst" parameters. It then marks that URL pending
 * and starts an async GET; its PrefetchCallback later calls putDataToCache and notifySuccess, or
 * notifyFail. Listeners can be attached only while a URL is pending, and each notify call clears
 * the pending mark, records stats, then detaches and calls the waiting listeners. Every map is
 * read and written under the instance lock, and clear empties all of them.
 */
package app.lightframe.prefetch;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.runtime.config.SwanAppConfigData;
import com.baidu.swan.pms.model.PMSAppInfo;

import app.net.request.AbstractBodyRequest;
import app.net.request.RequestBuilder;
import app.network.api.request.HttpRequest;
import app.network.api.client.HttpClient;
import app.network.api.client.RequestBuilderFactory;
import app.home.launch.UriUtils;
import app.navigation.LitePageResolver;
import app.navigation.PageRouteHelper;
import app.runtime.SwanAppController;
import app.core.base.common.runtime.serial.SwanAppPageState;
import app.runtime.SwanAppRuntime;

import app.AppConfig;
import app.log.SwanLog;
import app.swan.apps.core.file.SwanAppFileUtils;
import app.debug.settings.AppSwitchState;
import app.launch.model.info.LaunchInfo;
import app.platform.mini.apps.api.module.network.RequestHeaders;
import app.platform.mini.apps.pkg.support.FrameMtjChecker;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;

/**
 * 预拉取管理器
 */
public class LightFramePrefetchManager {
    public static final String TAG = "SwanLightFramePrefetchManager";

    public static final boolean DEBUG = AppConfig.DEBUG;

    /**
     * Maps the value UriUtils.extractParam returns for a page URL to the prefetch URL built from
     * it; getUrl reads it back, and a later save under the same key replaces the earlier URL.
     */
    public Map<String, String> prefetchUrls;

    /**
     * Per app id, the URLs whose request has been sent but has not yet reached notifySuccess or
     * notifyFail; addPending keeps each URL at most once per app.
     */
    public Map<String, CopyOnWriteArrayList<String>> pendingUrls;

    /**
     * Per app id and URL, the last stored response; a new put for the same pair replaces the old
     * one, and within this class only clear removes entries.
     */
    public Map<String, Map<String, PrefetchResponse>> cachedResponses;

    /**
     * Per app id and URL, the listeners waiting on a pending request; the list is detached before
     * callbacks run, so each registered listener hears one result for that request.
     */
    public Map<String, Map<String, CopyOnWriteArrayList<PrefetchListener>>> listeners;

    /**
     * Gets one start record per request sent and one success or failure record per outcome; clear
     * resets it.
     */
    public PrefetchStats monitor;

    /**
     * Holder idiom: INSTANCE is built when the holder class is first initialized, which the JVM
     * does once and thread-safely.
     */
    public static class SingletonHolder {
        public static final LightFramePrefetchManager INSTANCE = new LightFramePrefetchManager();

        public static LightFramePrefetchManager getInstance() {
            return INSTANCE;
        }
    }

    public static boolean isDebugEnabled() {
        return DEBUG;
    }

    /**
     * These static bridges let PrefetchCallback reach the private instance methods of the manager
     * it was given.
     */
    public static void notifyFail(LightFramePrefetchManager manager, String appId, String url, int errorCode, String errorMsg) {
        manager.notifyFail(appId, url, errorCode, errorMsg);
    }

    public static void notifySuccess(LightFramePrefetchManager manager, String appId, String url, int statusCode, Object data, long timestamp) {
        manager.notifySuccess(appId, url, statusCode, data, timestamp);
    }

    public static void putDataToCache(LightFramePrefetchManager manager, String appId, String url, int statusCode, Object data, long timestamp) {
        manager.putDataToCache(appId, url, statusCode, data, timestamp);
    }

    public static LightFramePrefetchManager getInstance() {
        return LightFramePrefetchManager.SingletonHolder.getInstance();
    }

    /**
     * The maps are plain HashMaps, which is why every access below runs inside synchronized(this).
     */
    public LightFramePrefetchManager() {
        prefetchUrls = new HashMap();
        pendingUrls = new HashMap();
        cachedResponses = new HashMap();
        listeners = new HashMap();
        monitor = new PrefetchStats();
    }

    /**
     * Returns null for an empty id or URL or when nothing is stored; it does not look at pending
     * state, so a URL can be missing here yet still be in flight.
     */
    public PrefetchResponse getCacheData(String appId, String url) {
        synchronized(this) {
            if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(url)) {
                Map<String, PrefetchResponse> map = (Map)this.cachedResponses.get(appId);
                return map == null ? null: (PrefetchResponse)map.get(url);
            } else {
                return null;
            }
        }
    }

    /**
     * Returns false unless the URL is pending, which includes the case where the result has
     * already arrived. Because the callback stores the cache entry before it clears the pending
     * mark, a caller refused here can check getCacheData again and find the data.
     */
    public boolean addListener(String appId, String url, PrefetchListener listener) {
        synchronized(this) {
            if (listener != null && !TextUtils.isEmpty(url) && !TextUtils.isEmpty(appId)) {
                if (!this.isPending(appId, url)) {
                    return false;
                } else {
                    Map<String, CopyOnWriteArrayList<PrefetchListener>> m = (Map)this.listeners.get(appId);
                    if (m == null) {
                        m = new HashMap();
                        this.listeners.put(appId, m);
                    }

                    CopyOnWriteArrayList<PrefetchListener> l = (CopyOnWriteArrayList)m.get(url);
                    if (l == null) {
                        l = new CopyOnWriteArrayList();
                        m.put(url, l);
                    }

                    // An equal listener is not added twice, so it cannot be called twice for one
                    // result.
                    if (!l.contains(listener)) {
                        l.add(listener);
                    }

                    return true;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * Requests already in flight are not cancelled; their callback still runs putDataToCache and
     * the notify methods after this.
     */
    public void clear() {
        synchronized(this) {
            SwanLog.d("SwanLightFramePrefetchManager", "clear");

            this.cachedResponses.clear();
            this.listeners.clear();
            this.pendingUrls.clear();
            this.prefetchUrls.clear();
            this.monitor.reset();
        }
    }

    /**
     * Returns the stored list itself, not a copy; it is a CopyOnWriteArrayList, so iterating it is
     * not disturbed by concurrent adds.
     */
    private CopyOnWriteArrayList<PrefetchListener> getListeners(String appId, String url) {
        synchronized(this) {
            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(appId)) {
                Map<String, CopyOnWriteArrayList<PrefetchListener>> m = (Map)this.listeners.get(appId);
                return m == null ? null: (CopyOnWriteArrayList)m.get(url);
            } else {
                return null;
            }
        }
    }

    /**
     * Drops the whole listener list for the URL, so later notifications for it find no listeners.
     */
    private void removeListener(String appId, String url) {
        synchronized(this) {
            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(appId)) {
                Map<String, CopyOnWriteArrayList<PrefetchListener>> m = (Map)this.listeners.get(appId);
                if (m != null) {
                    m.remove(url);
                }
            }
        }
    }

    private void savePrefetchUrl(String name, String url) {
        synchronized(this) {
            SwanLog.d("SwanLightFramePrefetchManager", "putUrl name:" + name + ";url=" + url);

            this.prefetchUrls.put(name, url);
        }
    }

    public String getUrl(String name) {
        synchronized(this) {
            SwanLog.d("SwanLightFramePrefetchManager", "getUrl name:" + name);

            return (String)this.prefetchUrls.get(name);
        }
    }

    private void addPending(String appId, String url) {
        synchronized(this) {
            if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(url)) {
                CopyOnWriteArrayList<String> u = (CopyOnWriteArrayList)this.pendingUrls.get(appId);
                if (u == null) {
                    u = new CopyOnWriteArrayList();
                    this.pendingUrls.put(appId, u);
                }

                if (!u.contains(url)) {
                    u.add(url);
                }
            }
        }
    }

    private void removePending(String appId, String url) {
        synchronized(this) {
            if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(url)) {
                CopyOnWriteArrayList<String> u = (CopyOnWriteArrayList)this.pendingUrls.get(appId);
                if (u != null) {
                    u.remove(url);
                }
            }
        }
    }

    public boolean isPending(String appId, String url) {
        synchronized(this) {
            if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(url)) {
                CopyOnWriteArrayList<String> u = (CopyOnWriteArrayList)this.pendingUrls.get(appId);
                return u != null && u.contains(url);
            } else {
                return false;
            }
        }
    }

    /**
     * Passes only when every gate holds: the runtime app id equals the fixed key or the
     * light-frame switch is on, both arguments are non-null, package info exists and
     * FrameMtjChecker supports it. Once these pass, the page's own enableLiteViewPrefetch flag
     * decides.
     */
    private boolean isPrefetchEnabled(LaunchInfo info, SwanAppConfigData configData) {
        if (TextUtils.equals("YOUR_APP_KEY", SwanAppController.getInstance().getRuntime().getAppId()) || AppSwitchState.isLightFrameEnabled()) {
            if (info != null && configData != null) {
                PMSAppInfo appInfo = SwanAppController.getInstance().getRuntime().getAppManager().getPmsAppInfo();
                if (appInfo != null && FrameMtjChecker.getInstance().isSupported(appInfo)) {
                    // The launch route is rebuilt, encoded and resolved to its lite page path,
                    // then read with the bundle directory for this app id and version as base
                    // path, so the page state reflects that page's config.
                    String routeUrl = PageRouteHelper.buildRoute(SwanAppRuntime.getInstance(), info, configData);
                    routeUrl = UriUtils.encodeValue(routeUrl);
                    routeUrl = LitePageResolver.resolve(routeUrl);
                    String appBasePath = SwanAppFileUtils.BundleDir.getBundleDir(info.getAppId(), info.getAppVersion()).getPath() + File.separator;
                    SwanAppPageState pageState = SwanAppRuntime.getInstance().createPageState(routeUrl, configData, appBasePath);
                    SwanLog.d("SwanLightFramePrefetchManager", "page enableLiteViewPrefetch:" + pageState.enableLiteViewPrefetch);

                    return pageState.enableLiteViewPrefetch;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Does nothing when the gates fail, the derived URL or app id is empty, or the URL is already
     * pending or cached for this app. Repeat launches therefore reuse one result until clear, or
     * until a failure frees the URL again.
     */
    public void prefetch(LaunchInfo info, SwanAppConfigData configData) {
        if (this.isPrefetchEnabled(info, configData)) {
            String pageUrl = SwanAppRuntime.getInstance().getCurrentPageUrl();
            SwanLog.d("SwanLightFramePrefetchManager", "pageUrl:" + pageUrl);

            String url = this.getPrefetchUrl(pageUrl);
            SwanLog.d("SwanLightFramePrefetchManager", "getPrefetchUrl:" + url);

            String appId = SwanAppController.getInstance().getRuntime().getAppId();
            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(appId)) {
                if (!this.isPending(appId, url) && this.getCacheData(appId, url) == null) {
                    // The page's extracted query is the key under which the prefetch URL is
                    // remembered; when it is empty no request is sent.
                    String key = UriUtils.extractParam(pageUrl);
                    if (!TextUtils.isEmpty(key)) {
                        // Taken before the request is sent and stored with the response, so it
                        // marks when the prefetch started, not when data arrived.
                        long timestamp = System.currentTimeMillis();
                        this.savePrefetchUrl(key, url);
                        String cookie = RequestHeaders.getCookie(appId);
                        HttpRequest httpRequest = new HttpRequest();
                        httpRequest.method = "GET";
                        httpRequest.url = url;
                        httpRequest.addCommonParams = true;
                        httpRequest.addCookie = true;
                        httpRequest.cookie = cookie;
                        RequestBuilder requestBuilder = RequestBuilderFactory.createBuilder(httpRequest);
                        requestBuilder.setHeader("Referer", RequestHeaders.getReferer());
                        HttpClient.getInstance().prepareRequest(requestBuilder, httpRequest);
                        AbstractBodyRequest bodyRequest = requestBuilder.setCookiesEnabled(true).build();
                        // Marked pending before executeAsync, so a listener attached right away is
                        // accepted and even a fast callback finds the entry it removes.
                        this.addPending(appId, url);
                        this.monitor.recordRequestStart();
                        SwanLog.d("SwanLightFramePrefetchManager", "start fetchData:" + url);

                        bodyRequest.executeAsync(new PrefetchCallback(this, url, appId, timestamp, cookie));
                    }
                } else {
                    SwanLog.d("SwanLightFramePrefetchManager", "is already prefetched");

                }
            }
        }
    }

    /**
     * Returns "" when the page URL, its parsed parameters or the decoded "url" parameter is empty.
     * Otherwise the decoded target and the page's "xst" value go to buildPrefetchUrl.
     */
    private String getPrefetchUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        } else {
            String query = UriUtils.extractParam(url);
            Map<String, String> params = UriUtils.parseParams(query);
            if (params == null) {
                return "";
            } else {
                String targetUrl = UriUtils.decodeValue((String)params.get("url"));
                if (TextUtils.isEmpty(targetUrl)) {
                    return "";
                } else {
                    String xst = (String)params.get("xst");
                    targetUrl = this.buildPrefetchUrl(targetUrl, xst);
                    return targetUrl;
                }
            }
        }
    }

    private String buildPrefetchUrl(String sourceUrl, String xst) {
        String url = "";

        try {
            // 拆分为 路径、查询串、锚点 三部分
            Pattern urlPattern = Pattern.compile("^([^?]+)(\\?([^#]+)((#[^#]+)?))?$");
            Matcher urlMatcher = urlPattern.matcher(sourceUrl);
            if (!urlMatcher.matches()) {
                return url;
            } else {
                String queryParams = urlMatcher.group(3);
                if (TextUtils.isEmpty(queryParams)) {
                    queryParams = "";
                }

                String fragment = urlMatcher.group(5);
                if (TextUtils.isEmpty(fragment)) {
                    fragment = "";
                }

                String request = urlMatcher.group(1);
                if (TextUtils.isEmpty(request)) {
                    request = "";
                }

                Map<String, String> params = new LinkedHashMap();
                if (!TextUtils.isEmpty(queryParams)) {
                    // Each pair splits at its first "=" only, so a value may itself contain "="; a
                    // key given twice keeps its first position but takes its last value. Values
                    // are copied as they are, without re-encoding.
                    String[] pairs = queryParams.split("&");
                    String[] pairArray = pairs;
                    int pairCount = pairs.length;

                    for(int i = 0; i < pairCount; ++i) {
                        String pair = pairArray[i];
                        String[] pairValues = pair.split("=", 2);
                        params.put(pairValues[0], pairValues.length > 1 ? pairValues[1] : "");
                    }
                }

                // An "xst" or "plat" already in the source wins over the added one, while
                // "prefetch" is always forced to "lite".
                if (!params.containsKey("xst")) {
                    params.put("xst", TextUtils.isEmpty(xst) ? "" : xst);
                }

                if (!params.containsKey("plat")) {
                    params.put("plat", "hn");
                }

                params.put("prefetch", "lite");
                StringBuilder queryBuilder = new StringBuilder();
                Iterator iterator = params.entrySet().iterator();

                while(iterator.hasNext()) {
                    Map.Entry<String, String> entry = (Map.Entry)iterator.next();
                    if (queryBuilder.length() > 0) {
                        queryBuilder.append("&");
                    }

                    String key = (String)entry.getKey();
                    String value = (String)entry.getValue();
                    queryBuilder.append(key);
                    queryBuilder.append("=");
                    queryBuilder.append(value);
                }

                // HttpUrl.parse returns null for a non-http(s) or malformed URL, leaving the
                // result "". A parsed URL's toString is OkHttp's canonical form, which may encode
                // characters the raw query held.
                HttpUrl httpUrl = HttpUrl.parse(request + "?" + queryBuilder.toString() + fragment);
                if (httpUrl != null) {
                    url = httpUrl.toString();
                }

                return url;
            }
        } catch (Exception e) {
            return "";
        }
    }

    private void putDataToCache(String appId, String url, int statusCode, Object data, long timestamp) {
        synchronized(this) {
            if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(url)) {
                SwanLog.d("SwanLightFramePrefetchManager", "putDataToCache:" + url);
                Map<String, PrefetchResponse> datas = (Map)this.cachedResponses.get(appId);
                if (datas == null) {
                    datas = new HashMap();
                    this.cachedResponses.put(appId, datas);
                }

                ((Map)datas).put(url, new PrefetchResponse(statusCode, data, timestamp, url));
            }
        }
    }

    /**
     * Pending is cleared before listeners are looked up; a listener added after that is refused by
     * addListener and must read the cache instead. The list is taken and detached under separate
     * locks, and callbacks run outside the lock on the calling thread.
     */
    private void notifySuccess(String appId, String url, int statusCode, Object data, long timestamp) {
        this.removePending(appId, url);
        this.monitor.recordRequestSuccess();
        SwanLog.d("SwanLightFramePrefetchManager", "notifySuccess:" + url);

        CopyOnWriteArrayList<PrefetchListener> l = this.getListeners(appId, url);
        if (l != null) {
            this.removeListener(appId, url);

            // Listeners get a fresh PrefetchResponse with the same values as the cached one, not
            // the cached object itself.
            PrefetchResponse response = new PrefetchResponse(statusCode, data, timestamp, url);
            for (PrefetchListener listener : l) {
                listener.onSuccess(url, response);
            }

        }
    }

    /**
     * Nothing is cached on failure and the pending mark is removed, so a later prefetch call for
     * the same URL sends a new request.
     */
    private void notifyFail(String appId, String url, int errorCode, String errorMsg) {
        this.removePending(appId, url);
        this.monitor.recordRequestFailure();
        SwanLog.d("SwanLightFramePrefetchManager", "notifyFail:" + url + ";errorMsg=" + errorMsg);

        CopyOnWriteArrayList<PrefetchListener> l = this.getListeners(appId, url);
        if (l != null) {
            this.removeListener(appId, url);

            PrefetchListener listener;
            // The loop's update clause calls onFail after each next(), so each listener in the
            // detached list is called once, in order.
            for(Iterator iterator = l.iterator(); iterator.hasNext(); listener.onFail(url, errorCode, errorMsg)) {
                listener = (PrefetchListener)iterator.next();
            }

        }
    }

    /**
     * Returns the live stats object, which clear resets in place.
     */
    @NonNull
    public PrefetchStats getMonitor() {
        return this.monitor;
    }
}
