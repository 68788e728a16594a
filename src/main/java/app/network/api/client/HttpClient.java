package app.network.api.client;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.util.Map;

import app.context.AppContextHolder;
import app.game.factory.SwanServiceLocator;
import app.http.ConfigManager;
import app.net.request.ByteArrayRequest;
import app.net.request.DeleteRequest;
import app.net.request.GetRequest;
import app.net.request.PutRequest;
import app.net.request.RawBodyRequest;
import app.net.request.RequestBuilder;
import app.network.api.request.HttpRequest;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 * The mini-app host's HTTP client, over the app's HttpManager (its OkHttp client, interceptors and
 * settings). It sends an {@link HttpRequest}: GET without a body, POST with one, or the PUT or DELETE
 * the request names; the answer goes to the request's callback on OkHttp's worker thread.
 */
public class HttpClient extends ConfigManager {
    private static volatile HttpClient instance;

    public HttpClient(Context context) {
        super(context);
    }

    public static HttpClient getInstance() {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient(AppContextHolder.getAppContext());
                }
            }
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public OkHttpClient getOkHttpClient() {
        return getClient();
    }

    /** True when a network is connected. */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The host account's sign-in state. */
    public boolean isLoggedIn() {
        return SwanServiceLocator.getAccountHandler().isLoggedIn(null);
    }

    public void get(HttpRequest request) {
        send(request, "GET");
    }

    public void post(HttpRequest request) {
        send(request, "POST");
    }

    /** By the request's method; without one, POST when the request has a body, else GET. */
    public void send(HttpRequest request) {
        String method = request.method;
        if (TextUtils.isEmpty(method)) {
            method = request.body != null ? "POST" : "GET";
        }
        send(request, method);
    }

    public void execute(HttpRequest request) {
        send(request);
    }

    private void send(HttpRequest request, String method) {
        if (TextUtils.isEmpty(request.url) || HttpUrl.parse(request.url) == null) {
            request.callback.onFailure(new Exception("url is invalid: " + request.url));
            return;
        }
        RequestBuilder<?> builder;
        if ("POST".equalsIgnoreCase(method)) {
            RequestBody body = request.body != null ? request.body : RequestBody.create(null, new byte[0]);
            builder = new RawBodyRequest.RawBodyRequestBuilder(this).setBody(body);
        } else if ("PUT".equalsIgnoreCase(method)) {
            builder = new PutRequest.PutBuilder(this).setBody(request.body);
        } else if ("DELETE".equalsIgnoreCase(method)) {
            builder = new DeleteRequest.DeleteBuilder(this).setBody(request.body);
        } else {
            builder = new GetRequest.GetBuilder(this);
        }
        prepareRequest(builder, request);
        builder.build().executeAsync(request.callback);
    }

    /**
     * Puts the request's url and options on the builder: its headers (and Cookie), no cache when
     * asked for a fresh answer, the app's user agent, the cookie store, retries.
     */
    public void prepareRequest(RequestBuilder<?> builder, HttpRequest request) {
        builder.setUrl(request.url);
        if (request.headers != null) {
            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                builder.setHeader(header.getKey(), header.getValue());
            }
        }
        if (!TextUtils.isEmpty(request.cookie)) {
            builder.setHeader("Cookie", request.cookie);
        }
        if (request.forceRefresh || !request.useCache) {
            builder.setHeader("Cache-Control", "no-cache");
        }
        if (request.addUserAgent) {
            builder.setUserAgent(getUserAgent());
        }
        builder.setCookiesEnabled(request.addCookie || request.authRequired);
        builder.setShouldRetry(request.retryOnFailure);
    }

    public GetRequest.GetBuilder newGetRequest() {
        return newRequestBuilder();
    }

    public ByteArrayRequest.ByteArrayRequestBuilder newPostByteRequest() {
        return newCacheBuilder();
    }

    /**
     * Puts the client's own settings on the builder: the app's user agent and the cookie store.
     */
    public void applyConfig(RequestBuilder<?> builder) {
        builder.setUserAgent(getUserAgent());
        builder.setCookiesEnabled(true);
    }

    /**
     * As {@link #applyConfig(RequestBuilder)}, and no cached answer under {@link HttpRequest.CachePolicy#NO_CACHE}.
     */
    public void applyConfig(RequestBuilder<?> builder, HttpRequest.CachePolicy policy) {
        applyConfig(builder);
        if (policy == HttpRequest.CachePolicy.NO_CACHE) {
            builder.setHeader("Cache-Control", "no-cache");
        }
    }
}
