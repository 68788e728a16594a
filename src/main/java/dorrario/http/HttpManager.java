/*
 * Serves as the single HTTP entry point, built on ConfigManager. getInstance lazily creates one
 * instance bound to the application context and configured from the HTTP config that
 * SettingsProvider returns. executeBytes and setRequestCache each take an HttpRequest and fill in
 * a default HttpManagerCallback if none is set. They then reject empty or unparseable URLs through
 * that callback, get a RequestBuilder from RequestCallFactory, copy the request's fields onto it
 * with applyRequest and run it asynchronously. The remaining factory methods each return a new
 * tracked builder bound to this manager.
 */
package dorrario.http;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import app.http.ConfigManager;
import app.http.SettingsProvider;
import net.sydalor.ResponseCallback;
import net.sydalor.ResultHandler;
import app.net.request.RequestBuilder;
import app.context.AppContextHolder;
import app.dorrario.callback.CommonResponseCallback;
import net.rentarex.tracked.TrackedConnectBuilder;
import net.rentarex.tracked.TrackedDeleteBuilder;
import net.rentarex.tracked.TrackedFormBuilder;
import net.rentarex.tracked.TrackedGetBuilder;
import net.rentarex.tracked.TrackedHeadBuilder;
import net.rentarex.tracked.TrackedOptionsBuilder;
import net.rentarex.tracked.TrackedPutBuilder;
import net.rentarex.tracked.TrackedRawBodyBuilder;
import net.rentarex.tracked.TrackedStringBodyBuilder;
import net.rentarex.tracked.TrackedTraceBuilder;
import app.proto.messages.RequestConfig;
import dorrario.request2.CommonRequest;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class HttpManager extends ConfigManager {

    public static final String TAG5 = "DorrarioHttpManager";

    public static final boolean DEBUG = false;

    /**
     * volatile lets the double-checked locking in getInstance publish the instance safely. The
     * lint suppression covers a static reference to an object built from the app context.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile HttpManager INSTANCE;

    public HttpManager() {
        super(AppContextHolder.getAppContext());
    }

    /**
     * The config is applied before INSTANCE is assigned, so a thread that reads a non-null
     * INSTANCE without locking never sees an unconfigured manager. The inner null check stops two
     * threads that both passed the outer check from creating two instances.
     */
    public static HttpManager getInstance() {
        if (INSTANCE == null) {
            synchronized (HttpManager.class) {
                if (INSTANCE == null) {
                    HttpManager instance = new HttpManager();
                    instance.setConfig(SettingsProvider.getConfig().getHttpConfig());
                    INSTANCE = instance;
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The context argument is ignored; the instance is always tied to the context from
     * AppContextHolder.
     */
    public static HttpManager getInstance(Context context) {
        return getInstance();
    }

    @Override
    public OkHttpClient createClient() {
        return super.createClient();
    }


    /**
     * The default callback is installed first so that an invalid-URL failure has a receiver. The
     * builder has cookies enabled, and the callback is cast to ResultHandler, so any callback a
     * caller supplies must implement that type.
     */
    public void executeBytes(HttpRequest httpRequest) {
        if (httpRequest == null) {
            return;
        }
        if (httpRequest.callback == null) {
            httpRequest.callback = newCallback();
        }
        // check url
        if (isInvalidUrl(httpRequest.url)) {
            httpRequest.callback.onFailure(new Exception("url is invalid"));
            return;
        }

        RequestBuilder requestBuilder = RequestCallFactory.buildCallDefault(httpRequest);
        applyRequest(requestBuilder, httpRequest);

        requestBuilder.setCookiesEnabled(true).build().executeAsync((ResultHandler) httpRequest.callback);
    }

    private CommonResponseCallback newCallback() {
        return new HttpManagerCallback(this, new CommonRequest<byte[]>());
    }

    private boolean isInvalidUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        return HttpUrl.parse(url) == null;
    }


    public TrackedDeleteBuilder newAuthBuilder() {
        return new TrackedDeleteBuilder(this);
    }

    public TrackedConnectBuilder newCallFactory() {
        return new TrackedConnectBuilder(this);
    }

    public OkHttpClient.Builder newClientBuilder() {
        return getClient().newBuilder();
    }

    public TrackedTraceBuilder newCacheFactory() {
        return new TrackedTraceBuilder(this);
    }

    @Override
    public TrackedHeadBuilder newCallBuilder() {
        return new TrackedHeadBuilder(this);
    }

    @Override
    public TrackedRawBodyBuilder newRetryBuilder() {
        return new TrackedRawBodyBuilder(this);
    }

    @Override
    public TrackedGetBuilder newRequestBuilder() {
        return new TrackedGetBuilder(this);
    }

    @Override
    public TrackedFormBuilder newDnsBuilder() {
        return new TrackedFormBuilder(this);
    }

    @Override
    public TrackedStringBodyBuilder newTimeoutBuilder() {
        return new TrackedStringBodyBuilder(this);
    }

    @Override
    public TrackedPutBuilder newSslBuilder() {
        return new TrackedPutBuilder(this);
    }

    @Override
    public TrackedOptionsBuilder newUploadFactory() {
        return new TrackedOptionsBuilder(this);
    }

    /**
     * Copies only values that were set: headers when the map is non-empty, timeouts when present,
     * the tag when non-null, the user agent when non-empty and the cookie store when non-null. The
     * URL is set unconditionally, because both callers check it beforehand.
     */
    public void applyRequest(RequestBuilder builder, HttpRequest request) {
        if (builder == null || request == null) {
            return;
        }
        builder.setUrl(request.url);
        if (request.headers != null && request.headers.size() > 0) {
            builder.setHeaders(request.headers);
        }

        if (request.getTimeouts() != null) {
            applyTimeouts(builder, request.getTimeouts());
        }
        if (request.tag != null) {
            builder.setTag(request.tag);
        }

        // The two codes are skipped while they equal -1, which every HttpRequest constructor sets.
        // For example, requestFrom 3 results in setMaxRetries(3), and requestSubFrom goes to
        // setTimeout.
        if (request.requestFrom != RequestConfig.DEFAULT_FROM) {
            builder.setMaxRetries(request.requestFrom);
        }

        if (request.requestSubFrom != RequestConfig.DEFAULT_SUB_FROM) {
            builder.setTimeout(request.requestSubFrom);
        }
        if (!TextUtils.isEmpty(request.userAgent)) {
            builder.setUserAgent(request.userAgent);
        }
        if (request.cookieManager != null) {
            builder.setResponseParser(request.cookieManager);
        }
    }

    /**
     * Follows the same steps as executeBytes, except that cookies are not enabled on the builder
     * and the callback is cast to ResponseCallback instead.
     */
    public void setRequestCache(HttpRequest httpRequest) {
        if (httpRequest == null) {
            return;
        }
        if (httpRequest.callback == null) {
            httpRequest.callback = newCallback();
        }
        // check url
        if (isInvalidUrl(httpRequest.url)) {
            httpRequest.callback.onFailure(new Exception("url is invalid"));
            return;
        }
        RequestBuilder requestBuilder = RequestCallFactory.buildCallDefault(httpRequest);
        applyRequest(requestBuilder, httpRequest);

        requestBuilder.build().executeAsync((ResponseCallback) httpRequest.callback);
    }


    /**
     * Each value is applied only when positive, so the -1 default or a 0 passed to
     * HttpRequest.setTimeouts leaves the builder unchanged. connectTimeout goes to setPriority,
     * readTimeout to setBufferSize and writeTimeout to setRetryInterval.
     */
    private void applyTimeouts(RequestBuilder builder,
                               HttpRequest.RequestTimeouts timeouts) {
        if (timeouts == null) {
            return;
        }
        if (timeouts.connectTimeout > 0) {
            builder.setPriority(timeouts.connectTimeout);
        }
        if (timeouts.readTimeout > 0) {
            builder.setBufferSize(timeouts.readTimeout);
        }
        if (timeouts.writeTimeout > 0) {
            builder.setRetryInterval(timeouts.writeTimeout);
        }
    }
}
