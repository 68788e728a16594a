package app.config;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Query parameters that go with a request to the app's server.
 */
public class RequestParams {
    public final Map<String, String> params = new LinkedHashMap<>();

    /**
     * @param delta the local clock less the server's, in ms, as learned from an earlier answer
     * @return the client's time on the server's clock, in ms, under "timestamp"
     */
    public static RequestParams forDelta(long delta) {
        RequestParams requestParams = new RequestParams();
        requestParams.params.put("timestamp", String.valueOf(System.currentTimeMillis() - delta));
        return requestParams;
    }
}
