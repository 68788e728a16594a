package app.cloud.control.service.model;

import app.cloud.control.service.handler.ServiceHandler;

/**
 * The service found under a name; the handler is null when none is registered under it.
 */
public class RouteResult {
    public final String service;
    public final ServiceHandler handler;

    private RouteResult(String service, ServiceHandler handler) {
        this.service = service;
        this.handler = handler;
    }

    public static RouteResult create(String service, ServiceHandler handler) {
        return new RouteResult(service, handler);
    }

}
