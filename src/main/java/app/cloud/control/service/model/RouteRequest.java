package app.cloud.control.service.model;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Data of the cloud control to route to its services: the data by service name, a header shared
 * by all, extras by service name, flags naming services to run even without data, the config,
 * and the response that collects the answers.
 */
public class RouteRequest {
    private final JSONObject data;
    private final JSONObject header;
    private final HashMap<String, Object> extras;
    private final HashMap<String, Boolean> flags;
    private final RequestConfig config;
    private final RouteResponse response;

    public RouteRequest(JSONObject data, JSONObject header, HashMap<String, Object> extras,
                        HashMap<String, Boolean> flags, RequestConfig config, RouteResponse response) {
        this.data = data;
        this.header = header;
        this.extras = extras == null ? new HashMap<>() : extras;
        this.flags = flags == null ? new HashMap<>() : flags;
        this.config = config;
        this.response = response;
    }

    public JSONObject getData() {
        return data;
    }

    public JSONObject getHeader() {
        return header;
    }

    public HashMap<String, Object> getExtras() {
        return extras;
    }

    public HashMap<String, Boolean> getFlags() {
        return flags;
    }

    public RequestConfig getConfig() {
        return config;
    }

    public RouteResponse getResponse() {
        return response;
    }
}
