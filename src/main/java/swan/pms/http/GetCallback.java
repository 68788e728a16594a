/*
 * Turns a successful result from the runtime's downloadPackage route into an ordinary GET request.
 * onSuccess rebuilds the request against the URL it is handed, using the params stored at
 * construction, and runs it asynchronously so the stored ResponseCallback receives the final
 * response. A failure goes straight to that callback instead.
 */
package swan.pms.http;

import android.text.TextUtils;

import app.net.request.GetRequest;
import dorrario.http.HttpManager;
import dorrario.util.UrlBuilder;

import java.io.IOException;
import java.util.Map;

public class GetCallback implements PmsHttpClient.HttpCallback {
    public final ResponseCallback callback;
    public final Map params;


    public GetCallback(final ResponseCallback callback, Map params) {
        this.callback = callback;
        this.params = params;
    }

    @Override
    public void onSuccess(Map<String, String> headers, byte[] byteArray, String urlCallback) {
        // The URL is urlCallback, not the URL first passed to PmsHttpClient.get, with params
        // appended again by UrlBuilder.
        GetRequest.GetBuilder baseBuilder = (GetRequest.GetBuilder) HttpManager.getInstance().newRequestBuilder()
                .setUrl(UrlBuilder.build(urlCallback, params))
                .setTimeout(10);

        // The user agent is set only when the static initializer managed to read an app key;
        // otherwise the builder keeps its default.
        if (!TextUtils.isEmpty(PmsHttpClient.sAppKey)) {
            baseBuilder.setUserAgent(PmsHttpClient.sAppKey);
        }

        GetRequest.GetBuilder builder = baseBuilder;
        if (headers != null) {
            builder.addHeaders(headers);
        }
        ((GetRequest.GetBuilder) builder.setResponseParser(PmsHttpClient.sServerConfig))
                .setCookiesEnabled(true)
                .build()
                .executeAsync(callback);
    }

    @Override
    public void onFailure(IOException e) {
        // With a null callback the failure is dropped.
        if (callback != null) {
            callback.onFailure(e);
        }
    }
}
