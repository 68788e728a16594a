/*
 * Network loader that performs no network work. Only the HttpRequest overload reacts, failing at
 * once; every other method has an empty body or returns false, so a caller waiting on those
 * receives nothing and must not rely on a response arriving.
 */
package app.host.impl;

import androidx.annotation.NonNull;

import net.sydalor.ResponseCallback;
import net.sydalor.ResultHandler;
import app.api.network.ResponseHolder;
import app.host.api.NetworkLoader;
import app.runtime.SwanApp;
import app.home.launch.callback.ResultCallback;
import app.network.api.request.HttpRequest;
import swan.pms.http.PackageQuery;
import swan.pms.http.PmsHttpClient.HttpCallback;

import okhttp3.Callback;

import org.json.JSONObject;

/**
 * NetworkLoader where only load(HttpRequest) reports back; the other calls never invoke their callbacks and
 * return false.
 */
public class ModuleCallbackAdapter implements NetworkLoader {
    @Override
    public <T> void load(@NonNull HttpRequest httpRequest) {
        // The request's callback is optional; when present it gets onFailure synchronously on the
        // caller's thread, before load returns.
        if (httpRequest.callback != null) {
            httpRequest.callback.onFailure(new Exception("host has not implemented"));
        }
    }

    @Override
    public <T> void load(@NonNull PackageQuery query, ResponseCallback<T> callback) {

    }

    @Override
    public <T> void load(@NonNull PackageQuery query, @NonNull ResultHandler<T> handler) {

    }

    @Override
    public <T> void load(String url, String content, ResponseCallback<T> callback) {

    }

    @Override
    public void load(String url, String host, HttpCallback callback) {

    }

    @Override
    public void writeBytes(byte[] title) {

    }

    @Override
    public boolean isLoading() {
        // Fixed false, since no request is ever in flight.
        return false;
    }

    @Override
    public boolean sendRequest(@NonNull SwanApp worker, @NonNull JSONObject params, @NonNull String type, @NonNull String id, Callback callback, ResponseHolder.Listener options, ResultCallback<String> taskCallback) {
        return false;
    }

    @Override
    public boolean cancelRequest(String id) {
        // No request exists to cancel, so every id yields false.
        return false;
    }

    @Override
    public <T> void loadAsync(@NonNull PackageQuery query, @NonNull ResponseCallback<T> callback) {

    }
}
