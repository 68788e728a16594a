package app.cloud.control.service.model;

import org.json.JSONObject;

/**
 * What one service is handed of a routed request: its slice of the data (null when the server
 * sent none for it), the request's header, its extra and the config.
 */
public class ServiceRequest {
    public final String service;
    public final JSONObject data;
    public final JSONObject header;
    public final Object extra;
    public final RequestConfig config;

    public ServiceRequest(String service, JSONObject data, JSONObject header, Object extra, RequestConfig config) {
        this.service = service;
        this.data = data;
        this.header = header;
        this.extra = extra;
        this.config = config;
    }
}
