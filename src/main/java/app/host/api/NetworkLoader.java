package app.host.api;

import androidx.annotation.NonNull;

import okhttp3.Callback;

import org.json.JSONObject;

import app.api.network.ResponseHolder;
import net.sydalor.ResponseCallback;
import net.sydalor.ResultHandler;
import app.network.api.request.HttpRequest;
import app.runtime.SwanApp;
import app.home.launch.callback.ResultCallback;
import swan.pms.http.PackageQuery;
import swan.pms.http.PmsHttpClient.HttpCallback;

/**
 * Interface for loading network requests and handling responses.
 * This interface provides methods for sending and canceling network requests.
 */
public interface NetworkLoader {

    /**
     * Sends a network request with the specified parameters.
     *
     * @param app The SwanApp instance associated with the request.
     * @param requestParams The JSON object containing request parameters.
     * @param apiName The name of the API to be called.
     * @param callbackId The ID of the callback to be used for the request.
     * @param callback The OkHttp callback to handle the response.
     * @param refreshCallback The response holder callback for processing the response.
     * @param paramCallback The callback for handling additional parameters.
     * @return true if the request was successfully sent, false otherwise.
     */
    boolean sendRequest(@NonNull SwanApp app, @NonNull JSONObject requestParams, @NonNull String apiName, @NonNull String callbackId, Callback callback, ResponseHolder.Listener refreshCallback, ResultCallback<String> paramCallback);

    /**
     * Cancels a network request associated with the specified key.
     *
     * @param key The key of the request to be canceled.
     * @return true if the request was successfully canceled, false otherwise.
     */
    boolean cancelRequest(String key);

    /**
     * Loads a network request using the specified HttpRequest parameters.
     *
     * @param request The HttpRequest object containing the request details.
     * @param <T> The type of response expected.
     */
    <T> void load(HttpRequest request);

    /**
     * Loads a network request based on the provided PackageQuery and response callback.
     *
     * @param query The PackageQuery containing the parameters for the request.
     * @param callback The ResponseCallback to handle the response.
     * @param <T> The type of response expected.
     */
    <T> void load(@NonNull PackageQuery query, ResponseCallback<T> callback);


    /**
     * Deprecated overload keyed by a raw URL and type string; the annotation makes the compiler
     * warn at each use.
     */
    @Deprecated
    void load(String url, String type, HttpCallback callback);

    /**
     * Also deprecated. A call like load(url, type, null) is ambiguous between this and the
     * HttpCallback overload and will not compile without a cast on the null.
     */
    @Deprecated
    <T> void load(String url, String type,  ResponseCallback<T> callback);

    /**
     * Loads a network request based on the provided PackageQuery and utilizing a result handler.
     *
     * @param query The PackageQuery containing the parameters for the request.
     * @param resultHandler The ResultHandler to process the response.
     * @param <T> The type of response expected.
     */
    <T> void load(@NonNull PackageQuery query, ResultHandler<T> resultHandler);


    <T> void loadAsync(@NonNull PackageQuery query, ResponseCallback<T> callback);

    /**
     * Writes byte data to the network.
     *
     * @param data The byte array to be written.
     */
    void writeBytes(byte[] data);

    /**
     * The result is a snapshot; a load may start or finish right after it returns.
     */
    boolean isLoading();

}
