package app.network.api.client;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import app.core.swan.pms.PmsRequestUtils;
import app.home.launch.UriUtils;
import app.net.request.GetRequest;
import app.net.request.RawBodyRequest;
import app.net.request.RequestBuilder;
import app.network.api.request.HttpRequest;
import okhttp3.RequestBody;

/**
 * The request builder of a host request: a POST with its body, else a GET, on the host's client; the
 * host's common parameters go on the url when the request asks for them.
 */
public final class RequestBuilderFactory {

    private RequestBuilderFactory() {
    }

    public static RequestBuilder<?> createBuilder(HttpRequest request) {
        HttpClient client = HttpClient.getInstance();
        if (request.addCommonParams && !TextUtils.isEmpty(request.url)) {
            Map<String, String> params = new LinkedHashMap<>();
            PmsRequestUtils.addCommonParams((RequestBuilder) null, params);
            request.url = UriUtils.appendParams(request.url, params);
        }
        if ("POST".equalsIgnoreCase(request.method)
                || (TextUtils.isEmpty(request.method) && request.body != null)) {
            RequestBody body = request.body != null ? request.body : RequestBody.create(null, new byte[0]);
            return new RawBodyRequest.RawBodyRequestBuilder(client).setBody(body);
        }
        return new GetRequest.GetBuilder(client);
    }
}
