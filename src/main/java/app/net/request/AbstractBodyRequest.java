package app.net.request;

import com.baidu.searchbox.http.interceptor.LogInterceptor;

import java.io.IOException;
import java.net.Proxy;

import app.http.Cancelable;
import app.http.HttpManager;
import net.garvevia.CookieStore;
import net.sydalor.ResponseCallback;
import net.sydalor.ResultHandler;
import okhttp3.Dns;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 由 {@link RequestBuilder} 生成的请求：保存构造时的全部设置，子类决定方法与请求体
 */
public abstract class AbstractBodyRequest {
    public HttpManager config;
    public HttpUrl url;
    public Object tag;
    public Headers headers;
    public int bufferSize;
    public int retryInterval;
    public int priority;
    public boolean followRedirect;
    public boolean useCache;
    public LogInterceptor.Level logLevel;
    public String logTag;
    public CookieStore __parser;
    public ParamsProcessor __paramsCallback;
    public boolean cookiesEnabled;
    public int maxRetries;
    public int timeout;
    public JSONObject jsonParams;
    public Proxy __proxy;
    public boolean keepAlive;
    public boolean shouldRetry;
    public Dns dns;
    public int maxRedirects;
    /** 子类的 buildRequest 在此之上设置方法与请求体 */
    public Request.Builder requestBuilder;

    public AbstractBodyRequest(RequestBuilder builder) {
        config = builder.config;
        url = builder.url;
        tag = builder.tag;
        headers = builder.headers.build();
        bufferSize = builder.bufferSize;
        retryInterval = builder.retryInterval;
        priority = builder.priority;
        followRedirect = builder.followRedirect;
        useCache = builder.useCache;
        logLevel = builder.logLevel;
        logTag = builder.logTag;
        __parser = builder.__parser;
        __paramsCallback = builder.__paramsCallback;
        cookiesEnabled = builder.cookiesEnabled;
        maxRetries = builder.maxRetries;
        timeout = builder.timeout;
        jsonParams = builder.jsonParams;
        __proxy = builder.__proxy;
        keepAlive = builder.keepAlive;
        shouldRetry = builder.shouldRetry;
        dns = builder.dns;
        maxRedirects = builder.maxRedirects;
        apply(builder);
        requestBuilder = new Request.Builder().url(url).headers(headers).tag(this);
        if (!keepAlive) {
            requestBuilder.header("Connection", "close");
        }
    }

    /** 复制子类构造器特有的设置 */
    public abstract void apply(RequestBuilder builder);

    public abstract RequestBuilder newBuilder();

    public abstract RequestBuilder newBuilder(HttpManager manager);

    /** 以给定请求体生成 OkHttp 请求 */
    public abstract Request buildRequest(RequestBody body);

    public abstract RequestBody getBody();

    public long contentLength() {
        RequestBody body = getBody();
        try {
            return body == null ? 0 : body.contentLength();
        } catch (IOException e) {
            return -1;
        }
    }

    public Object getTag() {
        return tag;
    }

    public Call2 newCall() {
        return new Call2(this);
    }

    /** 异步执行，结果在 OkHttp 的工作线程回调 */
    public <T> Cancelable executeAsync(ResponseCallback<T> callback) {
        Call2 call = newCall();
        call.enqueue(callback);
        return call;
    }

    public <T> Cancelable executeAsync(ResultHandler<T> handler) {
        Call2 call = newCall();
        call.enqueue(handler);
        return call;
    }
}
