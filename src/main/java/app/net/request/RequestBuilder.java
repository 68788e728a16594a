/*
 * Holds the mutable settings for one HTTP request, including URL, headers, timeout, retry,
 * redirects, cache, logging, proxy, DNS, cookies and callbacks, and exposes them as chainable
 * setters; subclasses turn them into a request through build. A builder starts either from a
 * config with defaults or as a copy of an existing request's settings. Setters then write these
 * public fields, and createCall builds the request and asks it for a call. The query-parameter
 * methods rebuild the immutable HttpUrl on each call, so setUrl has to come before them. Every
 * member first checks the static $ic hook and returns its non-null result instead of running its
 * own body.
 */
package app.net.request;

import android.text.TextUtils;

import com.baidu.searchbox.http.interceptor.LogInterceptor;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.net.Proxy;
import java.util.List;
import java.util.Map;

import app.http.HttpManager;
import app.net.NetworkStatManager;
import net.garvevia.CookieStore;
import app.net.stat.NetworkStatRecord;
import okhttp3.Dns;
import okhttp3.Headers;
import okhttp3.HttpUrl;

import org.json.JSONObject;

/**
 * T is the concrete subclass type, so each setter can return (T) this and a chain keeps the
 * subclass's own methods in reach.
 */
public abstract class RequestBuilder<T extends RequestBuilder> {
    // Hotfix hook: when installed it may take over any constructor or method of this class.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Written only by markReady in this class and not copied by the request-copying constructor,
     * so a builder made from a request starts with false.
     */
    public boolean ready;
    public boolean followRedirect;
    public String logTag;
    public LogInterceptor.Level logLevel;
    public boolean useCache;
    public int maxRetries;
    public int timeout;
    public boolean shouldRetry;
    public boolean keepAlive;
    /**
     * Taken from the constructor argument, or from the source request when the copying constructor
     * receives null.
     */
    public HttpManager config;
    /**
     * The copying constructor makes a new builder from the source's headers, so header edits here
     * leave the source request's Headers as they were.
     */
    public Headers.Builder headers;
    /**
     * Null until setUrl or the copying constructor sets it; the query-parameter methods
     * dereference it and throw NullPointerException without it.
     */
    public HttpUrl url;
    public Object tag;
    public int bufferSize;
    public int retryInterval;
    public int priority;
    /**
     * Set by setResponseParser, which takes a CookieStore.
     */
    public CookieStore __parser;
    public ParamsProcessor __paramsCallback;
    public boolean cookiesEnabled;
    public JSONObject jsonParams;
    public Proxy __proxy;
    public Dns dns;
    public int maxRedirects;

    public RequestBuilder(HttpManager config) {
        Interceptable interceptable = $ic;
        // With a hook installed, invokeUnInit runs first; if it sets bit 1 of flag, invokeInitBody
        // replaces the rest of this constructor and none of the defaults below are assigned.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{config};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // Defaults: redirects followed, retry enabled, keep-alive on, no cache and no logging;
        // bufferSize, retryInterval, priority, maxRedirects and the object fields keep Java's zero
        // or null.
        this.followRedirect = true;
        this.logTag = null;
        this.logLevel = null;
        this.useCache = false;
        this.maxRetries = 0;
        this.timeout = 0;
        this.shouldRetry = true;
        this.keepAlive = true;
        this.config = config;
        this.headers = new Headers.Builder();
    }

    public RequestBuilder(AbstractBodyRequest store, HttpManager config) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{store, config};
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        // Every field given a default here is overwritten from the store further down, so the copy
        // mirrors the source except for a fresh headers builder and an unset ready flag.
        this.followRedirect = true;
        this.logTag = null;
        this.logLevel = null;
        this.useCache = false;
        this.maxRetries = 0;
        this.timeout = 0;
        this.shouldRetry = true;
        this.keepAlive = true;
        // A null config means the copy reuses the source request's config; a non-null one replaces
        // it for the copy only.
        if (config != null) {
            this.config = config;
        } else {
            this.config = store.config;
        }
        this.url = store.url;
        this.tag = store.tag;
        Headers headers = store.headers;
        // A source without headers gets an empty builder, so the header methods have something to
        // write to.
        if (headers != null) {
            this.headers = headers.newBuilder();
        } else {
            this.headers = new Headers.Builder();
        }
        this.bufferSize = store.bufferSize;
        this.retryInterval = store.retryInterval;
        this.priority = store.priority;
        this.followRedirect = store.followRedirect;
        this.useCache = store.useCache;
        this.logLevel = store.logLevel;
        this.logTag = store.logTag;
        this.__parser = store.__parser;
        this.__paramsCallback = store.__paramsCallback;
        this.cookiesEnabled = store.cookiesEnabled;
        this.maxRetries = store.maxRetries;
        this.timeout = store.timeout;
        // Reference copy: the builder and the source request share one JSONObject, so mutating it
        // through either one shows in both.
        this.jsonParams = store.jsonParams;
        this.__proxy = store.__proxy;
        this.keepAlive = store.keepAlive;
        this.shouldRetry = store.shouldRetry;
        this.dns = store.dns;
        this.maxRedirects = store.maxRedirects;
    }

    /**
     * Subclasses return their concrete request type; createCall relies on this to get something it
     * can call newCall on.
     */
    public abstract AbstractBodyRequest build();

    public T addHeader(String key, String value) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048583, this, key, value);
            if (result != null) {
                return (T) result.objValue;
            }
        }
        // Appends even when the name already exists, so repeating a name sends it more than once;
        // setHeader replaces instead.
        this.headers.add(key, value);
        return (T) this;
    }

    public T addHeaders(Map<String, String> headers) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048586, this, headers);
            if (result != null) {
                return (T) result.objValue;
            }
        }
        // A null or empty map changes nothing; each entry is appended like addHeader, keeping any
        // existing values.
        if (headers != null && !headers.isEmpty()) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                this.headers.add(entry.getKey(), entry.getValue());
            }
        }
        return (T) this;
    }

    public T setParamsProcessor(ParamsProcessor processor) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048579, this, processor);
            if (result != null) {
                return (T) result.objValue;
            }
        }
        // The callback is stored as given, null included, and the copying constructor carries it
        // into builders made from a request.
        this.__paramsCallback = processor;
        return (T) this;
    }

    public T addQueryParam(String key, String value) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048593, this, key, value);
            if (result != null) {
                return (T) result.objValue;
            }
        }
        // HttpUrl is immutable, so the URL is rebuilt through a builder and reassigned; a name
        // already present keeps both values, e.g. ?a=1 plus a=2 gives ?a=1&a=2.
        HttpUrl.Builder newBuilder = this.url.newBuilder();
        newBuilder.addQueryParameter(key, value);
        this.url = newBuilder.build();
        return (T) this;
    }

    public T addQueryParams(Map<String, String> queryParams) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048595, this, queryParams);
            if (result != null) {
                return (T) result.objValue;
            }
        }
        // A null or empty map skips the rebuild; otherwise all entries go through one builder and
        // a single rebuild.
        if (queryParams != null && queryParams.size() > 0) {
            HttpUrl.Builder newBuilder = this.url.newBuilder();
            for (Map.Entry<String, String> entry : queryParams.entrySet()) {
                newBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            this.url = newBuilder.build();
        }
        return (T) this;
    }

    public Call2 createCall() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048602, this);
            if (result != null) {
                return (Call2) result.objValue;
            }
        }
        // Calls the subclass's build and then newCall on the result, and both steps happen again
        // on every invocation.
        return build().newCall();
    }

    public T markReady() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048590, this);
            if (result != null) {
                return (T) result.objValue;
            }
        }
        // Only sets the flag and returns the builder; no other field changes.
        this.ready = true;
        return (T) this;
    }

    public T removeHeader(String key) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048581, this, key);
            if (result != null) {
                return (T) result.objValue;
            }
        }
        // Removes every header with this name, not just the first one.
        this.headers.removeAll(key);
        return (T) this;
    }

    public T removeHeaders(List<String> keys) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048585, this, keys);
            if (result != null) {
                return (T) result.objValue;
            }
        }
        // A null or empty list changes nothing; each listed name loses all its values.
        if (keys != null && keys.size() > 0) {
            for (String name : keys) {
                this.headers.removeAll(name);
            }
        }
        return (T) this;
    }

    public T removeQueryParam(String key) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048592, this, key);
            if (result != null) {
                return (T) result.objValue;
            }
        }
        // Drops all values for the name; e.g. ?a=1&a=2&b=3 becomes ?b=3.
        HttpUrl.Builder newBuilder = this.url.newBuilder();
        newBuilder.removeAllQueryParameters(key);
        this.url = newBuilder.build();
        return (T) this;
    }

    public T removeQueryParams(List<String> queryParams) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048594, this, queryParams);
            if (result != null) {
                return (T) result.objValue;
            }
        }
        // One rebuild for the whole list; a null or empty list skips it and leaves url as it was.
        if (queryParams != null && queryParams.size() > 0) {
            HttpUrl.Builder newBuilder = this.url.newBuilder();
            for (String name : queryParams) {
                newBuilder.removeAllQueryParameters(name);
            }
            this.url = newBuilder.build();
        }
        return (T) this;
    }

    public T setBufferSize(int bufferSize) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048577, this, bufferSize);
            if (result != null) {
                return (T) result.objValue;
            }
        }
        // The int setters in this class store their argument without any check, so zero or
        // negative values pass through unchanged.
        this.bufferSize = bufferSize;
        return (T) this;
    }

    public T setCookiesEnabled(boolean enabled) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeZ(1048596, this, enabled);
            if (result != null) {
                return (T) result.objValue;
            }
        }
        this.cookiesEnabled = enabled;
        return (T) this;
    }

    public T setDns(Dns dns) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048587, this, dns);
            if (result != null) {
                return (T) result.objValue;
            }
        }
        // Null is accepted and stored like any other value, and copies made from a request carry
        // it along.
        this.dns = dns;
        return (T) this;
    }

    public T setFollowRedirect(boolean followRedirect) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeZ(1048589, this, followRedirect);
            if (result != null) {
                return (T) result.objValue;
            }
        }
        // The default is true in both constructors until the copying one takes the source's value.
        this.followRedirect = followRedirect;
        return (T) this;
    }

    public T setHeader(String key, String value) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048599, this, key, value);
            if (result != null) {
                return (T) result.objValue;
            }
        }
        // Replaces all existing values for the name with this single value.
        this.headers.set(key, value);
        return (T) this;
    }

    public T setHeaders(Map<String, String> headers) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048600, this, headers);
            if (result != null) {
                return (T) result.objValue;
            }
        }
        // Replaces only the named headers while other existing headers stay, so this merges rather
        // than resets; a null or empty map changes nothing.
        if (headers != null && !headers.isEmpty()) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                this.headers.set(entry.getKey(), entry.getValue());
            }
        }
        return (T) this;
    }

    public T setJsonParams(JSONObject params) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048588, this, params);
            if (result != null) {
                return (T) result.objValue;
            }
        }
        this.jsonParams = params;
        return (T) this;
    }

    public T setKeepAlive(boolean keepAlive) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeZ(1048601, this, keepAlive);
            if (result != null) {
                return (T) result.objValue;
            }
        }
        this.keepAlive = keepAlive;
        return (T) this;
    }

    public T setLogging(String tag, LogInterceptor.Level level) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048582, this, tag, level);
            if (result != null) {
                return (T) result.objValue;
            }
        }
        // Tag and level are set together, and either may be null, which is also their default.
        this.logTag = tag;
        this.logLevel = level;
        return (T) this;
    }

    public T setMaxRedirects(int maxRedirects) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048591, this, maxRedirects);
            if (result != null) {
                return (T) result.objValue;
            }
        }
        this.maxRedirects = maxRedirects;
        return (T) this;
    }

    public T setMaxRetries(int maxRetries) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048603, this, maxRetries);
            if (result != null) {
                return (T) result.objValue;
            }
        }
        // maxRetries and shouldRetry are separate fields, so setting one does not change the
        // other.
        this.maxRetries = maxRetries;
        return (T) this;
    }

    public T setShouldRetry(boolean shouldRetry) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeZ(1048607, this, shouldRetry);
            if (result != null) {
                return (T) result.objValue;
            }
        }
        this.shouldRetry = shouldRetry;
        return (T) this;
    }

    public T setPriority(int priority) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048610, this, priority);
            if (result != null) {
                return (T) result.objValue;
            }
        }
        this.priority = priority;
        return (T) this;
    }

    public T setProxy(Proxy proxy) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048584, this, proxy);
            if (result != null) {
                return (T) result.objValue;
            }
        }
        // Stored as given, null included; the copying constructor passes it on to new builders.
        this.__proxy = proxy;
        return (T) this;
    }

    public T setQueryParam(String key, String value) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048605, this, key, value);
            if (result != null) {
                return (T) result.objValue;
            }
        }
        // Replaces every existing value of the name, e.g. ?a=1&a=2 with a=3 becomes ?a=3; an
        // absent name is appended.
        HttpUrl.Builder newBuilder = this.url.newBuilder();
        newBuilder.setQueryParameter(key, value);
        this.url = newBuilder.build();
        return (T) this;
    }

    public T setQueryParams(Map<String, String> queryParams) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048606, this, queryParams);
            if (result != null) {
                return (T) result.objValue;
            }
        }
        // Each entry replaces its name as in setQueryParam, names not in the map are kept, and one
        // rebuild covers the whole map.
        if (queryParams != null && queryParams.size() > 0) {
            HttpUrl.Builder newBuilder = this.url.newBuilder();
            for (Map.Entry<String, String> entry : queryParams.entrySet()) {
                newBuilder.setQueryParameter(entry.getKey(), entry.getValue());
            }
            this.url = newBuilder.build();
        }
        return (T) this;
    }

    public T setResponseParser(CookieStore store) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048578, this, store);
            if (result != null) {
                return (T) result.objValue;
            }
        }
        // Stores the given CookieStore in __parser; the copying constructor carries it into new
        // builders.
        this.__parser = store;
        return (T) this;
    }

    public T setRetryInterval(int retryInterval) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048597, this, retryInterval);
            if (result != null) {
                return (T) result.objValue;
            }
        }
        this.retryInterval = retryInterval;
        return (T) this;
    }

    public T setTag(Object tag) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048580, this, tag);
            if (result != null) {
                return (T) result.objValue;
            }
        }
        // Any object, null included, is kept by reference and shared with builders copied from the
        // request.
        this.tag = tag;
        return (T) this;
    }

    public T setTimeout(int timeoutMillis) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048608, this, timeoutMillis);
            if (result != null) {
                return (T) result.objValue;
            }
        }
        this.timeout = timeoutMillis;
        return (T) this;
    }

    public T setUrl(String url) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048598, this, url);
            if (result != null) {
                return (T) result.objValue;
            }
        }
        // A null url skips every branch below and reaches the NullPointerException at the end.
        if (url != null) {
            // WebSocket schemes are mapped to their HTTP equivalents so HttpUrl can parse them
            if (url.regionMatches(true, 0, "ws:", 0, 3)) {
                url = "http:" + url.substring(3);
            } else if (url.regionMatches(true, 0, "wss:", 0, 4)) {
                url = "https:" + url.substring(4);
            }
            // HttpUrl.parse returns null instead of throwing for input it cannot parse, which is
            // why the null check decides the failure path.
            HttpUrl parse = HttpUrl.parse(url);
            if (parse != null) {
                this.url = parse;
                return (T) this;
            }
            // On failure the exception is attached to a stat record and reported before that same
            // exception is thrown, so the report and the caller see one exception and url keeps
            // its previous value.
            NetworkStatRecord record = new NetworkStatRecord();
            IllegalArgumentException exception = new IllegalArgumentException("unexpected url: " + url);
            record.exception = exception;
            NetworkStatManager.getInstance().report(record.build());
            throw exception;
        }
        throw new NullPointerException("url == null");
    }

    public T setUseCache(boolean useCache) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeZ(1048609, this, useCache);
            if (result != null) {
                return (T) result.objValue;
            }
        }
        this.useCache = useCache;
        return (T) this;
    }

    public T setUserAgent(String userAgent) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048604, this, userAgent);
            if (result != null) {
                return (T) result.objValue;
            }
        }
        // A null or empty agent leaves the headers unchanged; otherwise any existing User-Agent
        // values are replaced by this one.
        if (!TextUtils.isEmpty(userAgent)) {
            this.headers.set("User-Agent", userAgent);
        }
        return (T) this;
    }
}
