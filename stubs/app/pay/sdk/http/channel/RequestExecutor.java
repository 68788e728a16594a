/*
 * Stand-in for the request layer of the cashier (poly) SDK of the maker, which is not rebuilt: it
 * sends the cashier's requests over OkHttp, with the host's headers, and answers on the main
 * thread. A status other than 2xx is a failure with the status and the body.
 */
package app.pay.sdk.http.channel;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import app.core.AppContextProvider;
import app.http2.HeaderInterceptor;
import app.http2.HeaderParams;
import app.pay.sdk.http.channel.callback.ChannelCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RequestExecutor {
    private static final RequestExecutor INSTANCE = new RequestExecutor();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static RequestExecutor getInstance() {
        return INSTANCE;
    }

    public void get(ChannelRequest request, ChannelCallback<String> callback) {
        execute(request, builder(request).get().build(), callback);
    }

    public void post(ChannelRequest request, ChannelCallback<String> callback) {
        RequestBody body = RequestBody.create(request.getBody() == null ? "" : request.getBody(),
                MediaType.parse(request.getContentType()));
        execute(request, builder(request).post(body).build(), callback);
    }

    private Request.Builder builder(ChannelRequest request) {
        HeaderParams headers = request.getHeaders() == null ? new HeaderParams() : request.getHeaders();
        HeaderInterceptor.applyHeaders(headers, AppContextProvider.isSupportDorrario());
        Request.Builder builder = new Request.Builder().url(request.getUrl());
        for (Map.Entry<String, String> header : headers.getMapView().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return builder;
    }

    private void execute(ChannelRequest request, Request httpRequest, final ChannelCallback<String> callback) {
        client.newCall(httpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callback.onFailure(e, -1, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                String body = response.body() == null ? "" : response.body().string();
                response.close();
                if (code >= 200 && code < 300) {
                    mainHandler.post(() -> callback.onSuccess(body, code));
                } else {
                    mainHandler.post(() -> callback.onFailure(new IOException("HTTP " + code), code, body));
                }
            }
        });
    }
}
