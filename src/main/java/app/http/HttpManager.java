/*
 * Wraps one OkHttpClient per instance, built from the global config returned by SettingsProvider
 * and from static settings that every instance shares: interceptor classes, a proxy selector, a
 * user agent and a host config. The constructor reads the retry policy first. Only in debug mode
 * does it then install a process-wide URL stream handler factory, once. It builds the client last.
 * Request builders are handed this manager so they can reach its client, callback factory,
 * main-thread handler and request cache. Calls are cancelled through the client's dispatcher,
 * either all at once or by tag, and preConnect swaps in a rebuilt client and starts pre-connect
 * parameters on it.
 */
package app.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.http.stat.MetricsReporter;
import app.http.urlconnection.HttpStreamHandlerFactory;
import app.http.cache.RequestCache;
import app.net.request.AbstractBodyRequest;
import app.session.HostConfig;
import app.net.request.ByteArrayRequest;
import app.net.request.DeleteRequest;
import app.net.request.FileRequest;
import app.net.request.FormRequest;
import app.net.request.GetRequest;
import app.net.request.HeadRequest;
import app.net.request.MultipartRequest;
import app.net.request.PatchRequest;
import app.net.request.RawBodyRequest;
import app.net.request.StringRequest;
import app.net.request.PutRequest;

import com.baidu.searchbox.http.ConnectManager;

import app.api.keep.KeepAnnotation;

import java.lang.reflect.Field;
import java.net.ProxySelector;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.garvevia.CookieStore;

import okhttp3.Call;
import okhttp3.ConnectionPool;
import okhttp3.Dns;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.connection.PreConnectParams;

/**
 * OkHttpClient 的封装
 */
public abstract class HttpManager {
    public static final String TAG = "HttpManager";
    public static final String AUTH_HEADER = "X-T5-Auth";


    /**
     * Static, so one value is shared by every instance; setHostConfig stores it and getHostConfig
     * returns it unchanged.
     */
    public static HostConfig hostConfig;

    /**
     * Built in the constructor and replaced by setClient and by preConnect, so a reference
     * obtained earlier keeps pointing at the older client.
     */
    public OkHttpClient client;
    /**
     * Null until setRequestCache is called; nothing in this class fills it.
     */
    public RequestCache<Request> requestCache;
    public Handler mainHandler;
    public CallbackFactory callbackFactory;

    /**
     * Fallback returned by getUserAgent when there is no config or no session.
     */
    public static String userAgent;


    public static ProxySelector proxySelector;

    /**
     * Holds classes rather than instances: createClient creates each one through its public no-arg
     * constructor, so every built client gets fresh interceptor objects, and a registration only
     * affects clients built after it.
     */
    public static List<Class<? extends Interceptor>> networkInterceptors;

    public static List<Class<? extends Interceptor>> interceptors;

    /**
     * Created lazily by getConnectionPool and reused by every client this instance builds,
     * including the extra one made in debug mode.
     */
    public ConnectionPool connectionPool;
    /**
     * Taken from the config before createClient runs, because createClient installs it as the
     * client's Dns when it implements that interface; null when there is no config.
     */
    public RetryPolicy statusListener;
    public Context context;


    /**
     * Volatile so the double-checked lock in the constructor sees a flag set by another thread;
     * once true, later instances skip the URL factory step entirely.
     */
    public static volatile boolean urlHandlerInstalled = false;

    public HttpManager(Context context) {

        if (SettingsProvider.getConfig() != null) {
            SettingsProvider.getConfig().reset();
            statusListener = SettingsProvider.getConfig().getRetryPolicy();
        }

        // Keeping the application context rather than the caller's avoids holding on to a
        // short-lived component.
        this.context = context.getApplicationContext();

        // Bound to the main looper, so anything posted to it runs on the UI thread whichever
        // thread built the manager.
        mainHandler = new Handler(Looper.getMainLooper());
        callbackFactory = new CallbackFactory.Default();

        if (SettingsProvider.getConfig() != null && SettingsProvider.getConfig().isDebug()) {
            try {
                if (!urlHandlerInstalled) {
                    synchronized (HttpManager.class) {
                        if (!urlHandlerInstalled) {
                            // 通过反射检查 URL 是否已设置 URLStreamHandlerFactory，未设置时安装
                            Field factory = URL.class.getDeclaredField("factory");
                            factory.setAccessible(true);
                            Object o = factory.get(null);
                            if (o == null) {
                                // URL.setURLStreamHandlerFactory may be called only once per
                                // process and throws an Error on a second call, hence the
                                // reflective check; this factory gets its own client, separate
                                // from the one assigned below.
                                URL.setURLStreamHandlerFactory(new HttpStreamHandlerFactory(createClient()));
                            }

                            factory.setAccessible(false);
                            // Set even when another factory was already present, so the check runs
                            // once per process.
                            urlHandlerInstalled = true;
                        }
                    }
                }
            } catch (NoSuchFieldException e) {
                // On a reflection failure the flag stays false, so the next instance built in
                // debug mode tries again.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        // Built last so the retry policy read above can be installed as Dns.
        client = createClient();

    }

    /**
     * Precondition: SettingsProvider must already hold a config, since its result is used here
     * without a null check.
     */
    public static boolean isEnabled() {

        if (SettingsProvider.getConfig().isReady()) {
            return true;
        }

        return false;
    }

    /**
     * ProxyAuthenticator derives its header token from this value.
     */
    public static int hashKey(String key) {

        return computeHash(key);
    }

    public static void addNetworkInterceptor(Class<? extends Interceptor> interceptor) {
        if (networkInterceptors == null) {
            synchronized (HttpManager.class) {
                if (networkInterceptors == null) {
                    networkInterceptors = new ArrayList<>();
                }
            }
        }
        // Null is ignored, and a class already in the list is not added again, so registering the
        // same interceptor twice adds it once.
        if (interceptor != null) {
            if (networkInterceptors.isEmpty() || !networkInterceptors.contains(interceptor)) {
                networkInterceptors.add(interceptor);
            }
        }
    }

    /**
     * A session's token wins even when that token is null; the static value is returned only when
     * there is no config or no session.
     */
    public static String getUserAgent() {
        if (SettingsProvider.getConfig() != null) {
            final Session session = SettingsProvider.getConfig().getSession();
            if (session != null) {
                return session.getToken();
            }
        }
        return userAgent;
    }


    public static HostConfig getHostConfig() {
        return hostConfig;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    public RetryPolicy getStatusListener() {

        return statusListener;
    }


    /**
     * False when there is no retry policy; otherwise the policy's isEnabled decides.
     */
    public boolean isNetworkAvailable() {
        if (statusListener != null) {
            return statusListener.isEnabled();
        }
        return false;
    }

    public ConnectionPool getConnectionPool() {

        // Lazily created under the class lock; the pool keeps up to 10 idle connections and evicts
        // any that stay idle for more than 5 minutes.
        if (connectionPool == null) {
            synchronized (HttpManager.class) {
                if (connectionPool == null) {
                    connectionPool = new ConnectionPool(10, 5, TimeUnit.MINUTES);
                }
            }
        }

        return connectionPool;
    }

    public String getNetworkType() {
        return ConnectManager.e(context);
    }


    public RequestCache<Request> getRequestCache() {

        return requestCache;
    }

    public OkHttpClient getClient() {

        return client;
    }

    /**
     * Returns a GET request builder bound to this manager; the other builder factories below
     * likewise pass this manager to the builder they create.
     */
    @KeepAnnotation
    public GetRequest.GetBuilder newRequestBuilder() {

        return new GetRequest.GetBuilder(this);
    }


    public CallbackFactory getCallbackFactory() {

        return callbackFactory;
    }

    @KeepAnnotation
    public HeadRequest.HeadBuilder newCallBuilder() {

        return new HeadRequest.HeadBuilder(this);
    }

    public OkHttpClient createClient() {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        PreConnectParams preConnectParams = null;
        try {
            // Defaults of 30 seconds for connect, read and write; the connect value may be
            // overridden further down.
            httpClientBuilder
                    .connectTimeout(30000, TimeUnit.MILLISECONDS) // 连接超时
                    .readTimeout(30000, TimeUnit.MILLISECONDS) // 读取超时
                    .writeTimeout(30000, TimeUnit.MILLISECONDS) // 写入超时
                    .connectionPool(getConnectionPool()); // 连接池 (最大闲置数, 过期时间)
            //预连接配置
            NetworkConfig config = SettingsProvider.getConfig();
            if (config != null) {
                MetricsReporter reporter = config.getReporter();
                // Pre-connect settings are prepared only when the reporter exists and reports
                // pre-connect enabled; they are started against the finished client at the end.
                if (reporter != null && reporter.isPreConnectEnabled()) {
                    preConnectParams = (
                            new PreConnectParams.Builder()
                                    .setPreConnectEnabled(reporter.isPreConnectEnabled())
                                    .setPreConnectUrlsAllowlist(reporter.getPreConnectUrlsAllowlist())
                                    .setMaxPreConnectNum(reporter.getMaxPreConnectNum())
                                    .setMaxSingleHostPreConnectNum(reporter.getMaxSingleHostPreConnectNum())
                                    .setPreConnectDelayTimeMs(reporter.getPreConnectDelayTimeMs())
                                    .setPreConnectPeriodTimeMs(reporter.getPreConnectPeriodTimeMs())
                                    .setPreConnectDelayUrlsWithNum(reporter.getPreConnectDelayUrlsWithNum())
                                    .setPreConnectNoDelayUrlsWithNum(reporter.getPreConnectNoDelayUrlsWithNum())
                                    .build());
                }
            }

            // The retry policy doubles as the resolver when it implements Dns; otherwise OkHttp's
            // system resolver stays in place.
            if(statusListener != null && statusListener instanceof Dns) {
                httpClientBuilder.dns((Dns) statusListener);
            }



            addInterceptors(httpClientBuilder);

            applyProxySelector(httpClientBuilder);

            // A positive config timeout replaces only the connect timeout, while read and write
            // stay at 30 seconds; zero or negative keeps the default.
            if (config != null && config.getTimeout() > 0) {
                httpClientBuilder.connectTimeout(SettingsProvider.getConfig().getTimeout(), TimeUnit.MILLISECONDS);
            }
            if (config != null && config.getEventListener() != null) {
                httpClientBuilder.eventListener(config.getEventListener());
            }

            // Every client built here answers proxy authentication challenges through
            // ProxyAuthenticator.
            httpClientBuilder.proxyAuthenticator(new ProxyAuthenticator(this));
        } catch (IllegalArgumentException e) {

        }

        // If a builder call above throws IllegalArgumentException, the settings applied before it
        // remain and the client is still built with them.
        OkHttpClient built = httpClientBuilder.build();
        if (preConnectParams != null) {
            // Pre-connecting needs the finished client, so it starts only after build.
            preConnectParams.start(built);
        }
        return built;
    }


    public static void setProxySelector(ProxySelector proxySelector) {
        // A null selector is ignored, so this method cannot clear a selector once set; it applies
        // only to clients built afterwards.
        if (proxySelector != null) {
            HttpManager.proxySelector = proxySelector;
        }
    }

    public static void setUserAgent(String userAgent) {

        if (SettingsProvider.getConfig() != null) {
            final Session session = SettingsProvider.getConfig().getSession();
            if (session != null) {
                // The session token is set even to null or empty, while the static fallback below
                // keeps its old value in that case.
                session.setToken(userAgent);
            }
        }

        if (!TextUtils.isEmpty(userAgent)) {
            HttpManager.userAgent = userAgent;
        }

    }


    public boolean isConnected() {

        return ConnectManager.i(context);
    }

    public boolean isWifi() {

        return ConnectManager.k(context);
    }

    @KeepAnnotation
    public PatchRequest.Builder newHeaderBuilder() {

        return new PatchRequest.Builder(this);
    }

    @KeepAnnotation
    public ByteArrayRequest.ByteArrayRequestBuilder newCacheBuilder() {

        return new ByteArrayRequest.ByteArrayRequestBuilder(this);
    }

    @KeepAnnotation
    public FileRequest.FileRequestBuilder newCookieBuilder() {

        return new FileRequest.FileRequestBuilder(this);
    }

    @KeepAnnotation
    public FormRequest.FormRequestBuilder newDnsBuilder() {

        return new FormRequest.FormRequestBuilder(this);
    }

    @KeepAnnotation
    public MultipartRequest.MultipartRequestBuilder newProxyBuilder() {

        return new MultipartRequest.MultipartRequestBuilder(this);
    }

    @KeepAnnotation
    public RawBodyRequest.RawBodyRequestBuilder newRetryBuilder() {

        return new RawBodyRequest.RawBodyRequestBuilder(this);
    }


    @KeepAnnotation
    public StringRequest.StringRequestBuilder newTimeoutBuilder() {

        return new StringRequest.StringRequestBuilder(this);
    }




    @KeepAnnotation
    public PutRequest.PutBuilder newSslBuilder() {
        return new PutRequest.PutBuilder(this);
    }

    /**
     * Same rules as addNetworkInterceptor: null and duplicates are ignored; these classes become
     * application interceptors.
     */
    public static  void addInterceptor(Class<? extends Interceptor>interceptor){
        if(interceptors == null) {
            synchronized (HttpManager.class) {
                if(interceptors == null){
                    interceptors = new ArrayList<>();
                }
            }
        }
        if(interceptor != null){
            if(!interceptors.contains(interceptor)) {
                interceptors.add(interceptor);
            }
        }
    }

    /**
     * Polynomial string hash with multiplier 1318293, where int overflow wraps silently; null and
     * empty keys both give 0, and for "ab" the result is 97 * 1318293 + 98 = 127874519, while
     * longer keys wrap and can turn negative.
     */
    public static  int computeHash(String key){
        int hash = 0;
        if(key ==null){
            return 0;
        }
        for(int i =0; i<key.length();i++){
            hash =hash *1318293+ key.charAt(i);
        }

        return hash;
    }


    public void setNetworkEnabled(boolean available) {

        if (statusListener != null) {
            // Does nothing without a retry policy.
            statusListener.setFallback(available);
        }

    }



    @KeepAnnotation
    public DeleteRequest.DeleteBuilder newAuthBuilder() {
        return new DeleteRequest.DeleteBuilder(this);
    }

    /**
     * 取消所有网络请求
     */
    public void cancelAll2() {
        // Cancels every queued and running call on the current client's dispatcher.
        getClient().dispatcher().cancelAll();
    }


    public void setRequestCache(RequestCache<Request> requestCache) {

        this.requestCache = requestCache;
    }



    /**
     * Queued calls are checked before running ones; a null tag cancels nothing.
     */
    public void cancelByTag(Object tag) {
        if (tag != null) {
            for (Call queuedCall : getClient().dispatcher().queuedCalls()) {
                cancelCallIfTagMatches(queuedCall, tag);
            }
            for (Call runningCall : getClient().dispatcher().runningCalls()) {
                cancelCallIfTagMatches(runningCall, tag);
            }
        }

    }
    /**
     * Network interceptors are added before application ones, each list in registration order; if
     * a class lacks a public no-arg constructor or its constructor throws, the stack trace is
     * printed and the rest of that list is skipped, while the other list is still processed.
     */
    private void addInterceptors(OkHttpClient.Builder httpClientBuilder){

        if(networkInterceptors != null) {
            try {
                for (Class<? extends Interceptor> networkInterceptor : networkInterceptors) {
                    httpClientBuilder.addNetworkInterceptor(
                            networkInterceptor.getConstructor().newInstance());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(interceptors != null) {
            try {
                for (Class<? extends Interceptor> interceptor : interceptors) {
                    httpClientBuilder.addInterceptor(interceptor.getConstructor().newInstance());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * @param tag the requestTag custom set
     * @param call Calls represent work that can be canceled
       call cancel interface
     */
    private void cancelCallIfTagMatches(Call call, Object tag) {
        // A call matches when its own tag equals the given tag or, when that tag is an
        // AbstractBodyRequest, when the tag carried by that request does; equals is called on the
        // given tag, so it must be non-null.
        if (tag.equals(call.request().tag())) {
            call.cancel();
        }else  if(call.request().tag()  instanceof AbstractBodyRequest){
            AbstractBodyRequest requestTag = (AbstractBodyRequest)call.request().tag();
            if(tag.equals(requestTag.getTag())){
                call.cancel();
            }
        }

    }


    private void applyProxySelector(OkHttpClient.Builder httpClientBuilder) {
        if(proxySelector!=null){
            httpClientBuilder.proxySelector(proxySelector);
        }
    }

    public void setCallbackFactory(CallbackFactory callbackFactory) {
        this.callbackFactory = callbackFactory;
    }

    public static void setHostConfig(HostConfig hostConfig) {
        HttpManager.hostConfig = hostConfig;
    }



    /**
     * Replaces the client used by getClient, cancelAll2, cancelByTag and preConnect.
     */
    public void setClient(OkHttpClient client) {
        this.client = client;
    }


    public CookieStore getNetworkInfo(boolean isUseDefaultHosts, boolean isMainProcess) {

        // Requires a config; both flags pass straight through to its getInterceptor.
        return SettingsProvider.getConfig().getInterceptor(isUseDefaultHosts, isMainProcess);
    }

    /**
     * Precondition: a config with a reporter. When pre-connect is disabled, nothing changes;
     * otherwise the client is rebuilt from the current one's builder, so all of its settings carry
     * over.
     */
    public void preConnect(List<String> delayUrls, List<String> noDelayUrls){
        MetricsReporter reporter = SettingsProvider.getConfig().getReporter();
        if (!reporter.isPreConnectEnabled()) {
            return ;
        }
        OkHttpClient.Builder clientBuilder = client.newBuilder();
        PreConnectParams params = (
                new PreConnectParams.Builder()
                        .setPreConnectEnabled(reporter.isPreConnectEnabled())
                        .setMaxPreConnectNum(reporter.getMaxPreConnectNum())
                        .setMaxSingleHostPreConnectNum(reporter.getMaxSingleHostPreConnectNum())
                        .setPreConnectDelayTimeMs(reporter.getPreConnectDelayTimeMs())
                        .setPreConnectPeriodTimeMs(reporter.getPreConnectPeriodTimeMs())
                        .setPreConnectUrlsAllowlist(reporter.getPreConnectUrlsAllowlist())
                        .setPreConnectNoDelayUrlsWithNum(
                                noDelayUrls !=null && noDelayUrls.size()>0?
                                        noDelayUrls:
                                        reporter.getPreConnectNoDelayUrlsWithNum()
                        )
                        .setPreConnectDelayUrlsWithNum(
                                delayUrls !=null && delayUrls.size()>0 ?
                                        delayUrls:
                                        reporter.getPreConnectDelayUrlsWithNum()
                        )
                        .build());
        // Assigned before the params start, so later calls through getClient use the client that
        // is pre-connecting.
        client = clientBuilder.build();
        params.start(client);
    }



}
