package app.cloud.control.service.handler;

import app.cloud.control.service.RouteCallback;
import app.cloud.control.service.model.ServiceRequest;

import org.json.JSONException;

/**
 * A service of the cloud control: it takes the data the server sent under its name and answers
 * through the callback.
 */
public interface ServiceHandler {
    void handle(ServiceRequest request, RouteCallback callback) throws JSONException;
}
