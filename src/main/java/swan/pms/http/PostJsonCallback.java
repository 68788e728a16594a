/*
 * Finishes the downloadPackage route of PmsHttpClient.postJson. On success it POSTs the byte array
 * it is given to urlCallback, appending the stored params and adding common params, as JSON with 6
 * retries and a timeout of 10. It then hands the response to the stored ResponseCallback. On
 * failure it forwards the IOException when a callback exists.
 */
package swan.pms.http;

import android.text.TextUtils;

import app.net.request.ByteArrayRequest;
import app.net.request.RequestBuilder;
import dorrario.http.HttpManager;
import dorrario.util.UrlBuilder;
import app.core.swan.pms.PmsRequestUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;

public class PostJsonCallback implements PmsHttpClient.HttpCallback {

    public final ResponseCallback callback;
    public final Map params;

    public PostJsonCallback(final ResponseCallback callback, final Map params) {
        this.callback = callback;
        this.params = params;
    }

    @Override
    public void onSuccess(Map<String, String> headers, byte[] byteArray, String urlCallback) {
        HttpManager httpClient = HttpManager.getInstance();
        // This is the cache builder, unlike the timeout builder on postJson's direct route; the
        // cast below requires it to return a ByteArrayRequestBuilder.
        RequestBuilder baseBuilder = httpClient.newCacheBuilder();
        PmsRequestUtils.addCommonParams(baseBuilder, params);
        ByteArrayRequest.ByteArrayRequestBuilder builder = (ByteArrayRequest.ByteArrayRequestBuilder)
                ((ByteArrayRequest.ByteArrayRequestBuilder) baseBuilder.setUrl(UrlBuilder.build(urlCallback, params)))
                        .setContent(byteArray)
                        .setMediaType(MediaType.parse(PmsHttpClient.JSON_MEDIA_TYPE))
                        .setMaxRetries(6);

        builder.setTimeout(10);
        if (headers != null) {
            baseBuilder.addHeaders(headers);
        }

        // The static app key becomes the user agent only when it is non-empty.
        if (!TextUtils.isEmpty(PmsHttpClient.sAppKey)) {
            baseBuilder.setUserAgent(PmsHttpClient.sAppKey);
        }

        ((ByteArrayRequest.ByteArrayRequestBuilder) builder.setResponseParser(PmsHttpClient.sServerConfig))
                .setCookiesEnabled(true)
                .build().executeAsync(callback);
    }

    @Override
    public void onFailure(IOException e) {
        if (callback != null) {
            callback.onFailure(e);
        }
    }
}
