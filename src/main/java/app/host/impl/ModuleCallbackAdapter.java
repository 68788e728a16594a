package app.host.impl;

import androidx.annotation.NonNull;

import net.sydalor.ResponseCallback;
import net.sydalor.ResultHandler;
import app.platform.mini.core.framework.api.network.options.RequestOptions;
import app.host.api.NetworkLoader;
import app.platform.mini.core.runtime.AppInstance;
import app.platform.mini.core.util.function.ValueCallback;
import app.platform.mini.net.request.HttpRequest;
import swan.pms.http.PackageQuery;
import swan.pms.http.PmsHttpClient.HttpCallback;

import okhttp3.Callback;

import org.json.JSONObject;

/**
 * NetworkLoader where only request reports back; the other calls never invoke their callbacks and
 * return false.
 */
public class ModuleCallbackAdapter implements NetworkLoader {
    @Override
    public <T> void request(@NonNull HttpRequest httpRequest) {
        // Without a callback, the request is dropped silently.
        if (httpRequest.callback != null) {
            // The failure is reported synchronously on the calling thread.
            httpRequest.callback.onFailure(new Exception("host has not implemented"));
        }
    }

    @Override
    public <T> void queryPackage(@NonNull PackageQuery query, ResponseCallback<T> callback) {

    }

    @Override
    public <T> void queryPackageWithHandler(@NonNull PackageQuery query, @NonNull ResultHandler<T> handler) {

    }

    /**
     * The callback is never invoked here, so a caller waiting on it gets no answer.
     */
    @Override
    public <T> void fetch(String url, String content, ResponseCallback<T> callback) {

    }

    @Override
    public void fetchWithCallback(String url, String host, HttpCallback callback) {

    }

    @Override
    public void writeBytes(byte[] title) {

    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public boolean dispatchRequest(@NonNull AppInstance worker, @NonNull JSONObject params, @NonNull String type, @NonNull String id, Callback callback, RequestOptions options, ValueCallback<String> taskCallback) {
        // Returning false tells the caller the request was not dispatched.
        return false;
    }

    @Override
    public boolean cancelRequest(String id) {
        return false;
    }

    @Override
    public <T> void queryPackageCached(@NonNull PackageQuery query, @NonNull ResponseCallback<T> callback) {

    }
}
