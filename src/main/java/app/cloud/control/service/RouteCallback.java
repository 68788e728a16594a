package app.cloud.control.service;

import org.json.JSONObject;

/**
 * Takes a service handler's answer to the data routed to it.
 */
public interface RouteCallback {
    /**
     * @param result the handler's answer, null when it has none
     */
    void onResult(JSONObject result);
}
