/*
 * Routes OkHttp logging-interceptor messages to HttpHelper.logMessage through one shared instance;
 * the private constructor prevents any others.
 */
package app.network;

import com.baidu.kc.network.HttpHelper;

import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLogger implements HttpLoggingInterceptor.Logger {
  public static final HttpLogger INSTANCE = new HttpLogger();

  private HttpLogger() {}

  @Override public void log(final String message) {
    HttpHelper.logMessage(message);
  }
}
