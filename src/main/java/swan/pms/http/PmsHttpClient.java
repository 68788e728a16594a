/*
 * Static helpers that send a JSON POST or a GET and report the outcome to a ResponseCallback,
 * choosing one of three routes per call. When PMSConstants.b is true for the runtime from
 * NodeRuntimeHolder, the request goes either to runtime.fetchData as a PackageQuery (if
 * PMSConstants.a is also true) or to runtime.downloadPackage with a PostJsonCallback or
 * GetCallback that later rebuilds it. Otherwise it is built directly on HttpManager. All routes
 * read the static sAppKey and sServerConfig, which the static initializer first fills when the
 * class loads.
 */
package swan.pms.http;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import net.garvevia.CookieStore;
import app.net.request.GetRequest;
import app.net.request.RequestBuilder;
import app.net.request.StringRequest;
import app.network.api.NetworkDelegate;
import app.network.api.NetworkRuntime;
import dorrario.http.HttpManager;
import dorrario.util.UrlBuilder;
import app.swan.pms.PmsManager;
import app.swan.pms.NodeRuntimeHolder;
import app.core.swan.pms.PmsRequestUtils;

import com.baidu.swan.pms.PMSConstants;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;

import org.json.JSONObject;

/**
 * Description: http client
 */
@Deprecated
public class PmsHttpClient {

    public static final boolean DEBUG = false;
    public static final String TAG = "PMSHttpClient";

    public static final String JSON_MEDIA_TYPE = "application/json; charset=utf-8";

    /**
     * Response parser handed to every request built here and to each PackageQuery; it is null
     * until the static block assigns the runtime config.
     */
    public static CookieStore sServerConfig = null;

    /**
     * Used as user agent; it stays null when no NetworkDelegate exists or the network is
     * unavailable at class load, and the direct builders then skip setUserAgent.
     */
    public static String sAppKey;

    static {
        sServerConfig = NodeRuntimeHolder.getInstance().getConfig();
        NetworkDelegate delegate = NetworkRuntime.getDelegate();
        if (delegate != null) {
            HttpManager httpClient = HttpManager.getInstance();
            // Network availability is checked only at class load, so a device offline at that
            // moment leaves sAppKey null unless something else assigns it later.
            if (httpClient.isNetworkAvailable()) {
                sAppKey = delegate.getAppId();
            }
        }
    }

    /**
     * An empty url returns without calling the callback at all; otherwise onStart fires before any
     * routing. json must be non-null because every route calls json.toString().
     */
    @Deprecated
    @SuppressLint("BDThrowableCheck")
    public static void postJson(String url, final Map<String, String> params, final Map<String, String> headers,
                                final JSONObject json, final ResponseCallback<String> callback) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (callback != null) {
            callback.onStart();
        }

        PmsManager runtime = NodeRuntimeHolder.getInstance();
        if (PMSConstants.b(runtime)) {
            if (PMSConstants.a(runtime)) {
                PackageQuery query = new PackageQuery();
                PmsRequestUtils.addCommonParams(query, params);
                query.url = UrlBuilder.build(url, params);
                query.setBody(json.toString(), JSON_MEDIA_TYPE);
                // Six retries and a timeout of 10 are the same values the direct route below sets.
                query.maxRetries = 6;
                query.timeout = 10;
                query.appKey = sAppKey;
                query.serverConfig = sServerConfig;
                runtime.fetchData(query, callback);
            } else {
                // The body is passed as the JSON string; PostJsonCallback later POSTs the bytes it
                // receives to the URL it receives, appending params again.
                runtime.downloadPackage(UrlBuilder.build(url, params), json.toString(), new PostJsonCallback
                        (callback, params));
            }
        } else {
            HttpManager httpClient = HttpManager.getInstance();
            // The result is cast to StringRequestBuilder below, so newTimeoutBuilder must return
            // that type or a ClassCastException is thrown.
            RequestBuilder baseBuilder = httpClient.newTimeoutBuilder();
            PmsRequestUtils.addCommonParams(baseBuilder, params);

            StringRequest.StringRequestBuilder builder = (StringRequest.StringRequestBuilder)
                    ((StringRequest.StringRequestBuilder) baseBuilder.setUrl(UrlBuilder.build(url, params)))
                            .setContent(json.toString())
                            .setMediaType(MediaType.parse(JSON_MEDIA_TYPE))
                            .setMaxRetries(6);

            builder.setTimeout(10);

            // The X-Bind-Mobile header is added before the caller's headers, so caller headers are
            // applied after it.
            if (PMSConstants.c(NodeRuntimeHolder.getInstance())) {
                baseBuilder.addHeader("X-Bind-Mobile", "2");
            }
            if (headers != null) {
                baseBuilder.addHeaders(headers);
            }

            if (!TextUtils.isEmpty(sAppKey)) {
                baseBuilder.setUserAgent(sAppKey);
            }

            ((StringRequest.StringRequestBuilder) builder.setResponseParser(sServerConfig)).setCookiesEnabled(true)
                    .build().executeAsync(callback);
        }
    }

    /**
     * Same routing as postJson but without a body: an empty url returns silently, and onStart runs
     * before the request is sent.
     */
    @Deprecated
    @SuppressLint("BDThrowableCheck")
    public static void get(String url, final Map<String, String> params, final Map<String, String> headers,
                           final ResponseCallback<String> callback) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (callback != null) {
            callback.onStart();
        }

        PmsManager runtime = NodeRuntimeHolder.getInstance();
        if (PMSConstants.b(runtime)) {
            if (PMSConstants.a(runtime)) {
                // Unlike postJson, this query gets no common params and no body.
                PackageQuery query = new PackageQuery();
                query.url = UrlBuilder.build(url, params);
                query.maxRetries = 6;
                query.timeout = 10;
                query.appKey = sAppKey;
                query.serverConfig = sServerConfig;
                runtime.fetchData(query, callback);
            } else {
                // A null body is passed here; GetCallback then issues a GET to the URL it is
                // given.
                runtime.downloadPackage(UrlBuilder.build(url, params), null, new GetCallback(callback,
                        params));
            }
        } else {
            HttpManager httpClient = HttpManager.getInstance();
            // No common params are added on this direct GET route, unlike the direct POST route.
            GetRequest.GetBuilder baseBuilder = (GetRequest.GetBuilder) httpClient.newRequestBuilder()
                    .setUrl(UrlBuilder.build(url, params))
                    .setTimeout(10);

            if (!TextUtils.isEmpty(sAppKey)) {
                baseBuilder.setUserAgent(sAppKey);
            }

            GetRequest.GetBuilder builder = baseBuilder;
            if (PMSConstants.c(NodeRuntimeHolder.getInstance())) {
                builder.addHeader("X-Bind-Mobile", "2");
            }
            if (headers != null) {
                builder.addHeaders(headers);
            }
            ((GetRequest.GetBuilder) builder.setResponseParser(sServerConfig))
                    .setCookiesEnabled(true)
                    .build()
                    .executeAsync(callback);
        }
    }

    /**
     * Link between runtime.downloadPackage and GetCallback or PostJsonCallback: onSuccess supplies
     * what to replay, and onFailure supplies the I/O error.
     */
    public interface HttpCallback {
        /**
         * 网络请求成功的回调方法
         *
         * @param urlCallback 网络请求地址
         * @param byteArray   请求体内容
         * @param headers     头部信息
         */
        void onSuccess(Map<String, String> headers, byte[] byteArray, String urlCallback);

        /**
         * 失败回调
         *
         * @param e e
         */
        void onFailure(IOException e);
    }
}
