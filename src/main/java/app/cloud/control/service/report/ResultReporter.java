package app.cloud.control.service.report;

import app.cloud.control.service.model.RouteResponse;

/**
 * Hands a routing pass's collected answers to whoever made the request.
 */
public class ResultReporter {
    public void report(RouteResponse response) {
        if (response != null && response.getListener() != null) {
            response.getListener().onResponse(response);
        }
    }
}
