package app.net.request;

import com.baidu.searchbox.http.interceptor.LogInterceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.http.Cancelable;
import net.garvevia.CookieStore;
import net.garvevia.SyncCookieJar;
import net.rentarex.DecodeOptions;
import net.sydalor.ResponseCallback;
import net.sydalor.ResultHandler;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * 一次请求的调用：按请求的设置派生 OkHttpClient，执行并把响应交给回调解析
 */
public class Call2 implements Cancelable {
    public final AbstractBodyRequest request;
    public final Call call;

    public Call2(AbstractBodyRequest request) {
        this.request = request;
        this.call = createClient(request).newCall(request.buildRequest(request.getBody()));
    }

    private static OkHttpClient createClient(AbstractBodyRequest request) {
        OkHttpClient.Builder builder = request.config.getClient().newBuilder()
                .followRedirects(request.followRedirect)
                .followSslRedirects(request.followRedirect)
                .retryOnConnectionFailure(request.shouldRetry);
        // 连接、读、写超时分别保存在 priority、bufferSize、retryInterval 中
        if (request.priority > 0) {
            builder.connectTimeout(request.priority, TimeUnit.MILLISECONDS);
        }
        if (request.bufferSize > 0) {
            builder.readTimeout(request.bufferSize, TimeUnit.MILLISECONDS);
        }
        if (request.retryInterval > 0) {
            builder.writeTimeout(request.retryInterval, TimeUnit.MILLISECONDS);
        }
        if (request.__proxy != null) {
            builder.proxy(request.__proxy);
        }
        if (request.dns != null) {
            builder.dns(request.dns);
        }
        if (request.cookiesEnabled) {
            builder.cookieJar(new SyncCookieJar(request.__parser != null ? request.__parser : CookieStore.DEFAULT));
        }
        if (request.logLevel != null) {
            builder.addInterceptor(new LogInterceptor(request.logTag, request.logLevel));
        }
        return builder.build();
    }

    public Response execute() throws IOException {
        return call.execute();
    }

    public <T> void enqueue(final ResponseCallback<T> callback) {
        enqueue(new ResultHandler<T>() {
            @Override
            public T parseResponse(Response response, int status, DecodeOptions options) throws Exception {
                return callback.parseResponse(response, status);
            }

            @Override
            public void onSuccess(T result, int status) {
                callback.onSuccess(result, status);
            }

            @Override
            public void onFailure(Exception e) {
                callback.onFailure(e);
            }
        });
    }

    public <T> void enqueue(final ResultHandler<T> handler) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                T result;
                try {
                    result = handler.parseResponse(response, response.code(), null);
                } catch (Exception e) {
                    handler.onFailure(e);
                    return;
                } finally {
                    response.close();
                }
                handler.onSuccess(result, response.code());
            }
        });
    }

    @Override
    public void cancel() {
        call.cancel();
    }
}
