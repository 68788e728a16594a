// Stand-in for the maker's searchbox HTTP SDK LogInterceptor: hands on to OkHttp's own
// HttpLoggingInterceptor, logging to android.util.Log under the request builder's tag.
package com.baidu.searchbox.http.interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class LogInterceptor implements Interceptor {
    public enum Level { NONE, BASIC, HEADERS, BODY }

    private final HttpLoggingInterceptor delegate;

    public LogInterceptor(final String tag, Level level) {
        delegate = new HttpLoggingInterceptor(message -> Log.d(tag == null ? "LogInterceptor" : tag, message));
        delegate.setLevel(HttpLoggingInterceptor.Level.valueOf(level.name()));
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return delegate.intercept(chain);
    }
}
