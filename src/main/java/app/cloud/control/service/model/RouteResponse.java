package app.cloud.control.service.model;

import org.json.JSONObject;

/**
 * The services' answers to a routed request, by service name, and who waits for them.
 */
public class RouteResponse {
    /**
     * Takes the response once the routing pass has reported it.
     */
    public interface Listener {
        void onResponse(RouteResponse response);
    }

    private final Listener listener;
    private JSONObject data;

    public RouteResponse(Listener listener) {
        this.listener = listener;
    }

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public Listener getListener() {
        return listener;
    }
}
