package app.platform.swan.network.client;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import app.globals.AppGlobals;
import app.platform.swan.network.request.HttpRequest;
import net.sydalor.ResponseCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the mini-app host's requests to its servers and hands each answer to the request's
 * callback: parsed, then onSuccess with the HTTP status, or onFailure.
 */
public class HttpClient {
    private static final HttpClient INSTANCE = new HttpClient();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    /** Whether the device has a connected network. */
    public boolean isOnline() {
        Context context = AppGlobals.application;
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void execute(final HttpRequest request) {
        Request.Builder builder = new Request.Builder().url(request.url);
        if (request.data != null) {
            builder.post(request.data.body);
        }
        client.newBuilder().retryOnConnectionFailure(request.retryOnFailure).build()
                .newCall(builder.build()).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        deliver(request, () -> request.callback.onFailure(e));
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        Object result;
                        try {
                            result = request.callback.parseResponse(response, response.code());
                        } catch (Exception e) {
                            deliver(request, () -> request.callback.onFailure(e));
                            return;
                        } finally {
                            response.close();
                        }
                        deliver(request, () -> succeed(request.callback, result, response.code()));
                    }
                });
    }

    @SuppressWarnings("unchecked")
    private static <T> void succeed(ResponseCallback<T> callback, Object result, int status) {
        callback.onSuccess((T) result, status);
    }

    private void deliver(HttpRequest request, Runnable answer) {
        if (request.asyncApply) {
            answer.run();
        } else {
            mainHandler.post(answer);
        }
    }
}
