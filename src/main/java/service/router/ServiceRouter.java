/*
 * Looks up the registered ServiceHandler for a service name and wraps the name and handler in a
 * RouteResult; a null or empty name returns null instead.
 */
package service.router;

import android.text.TextUtils;

import app.cloud.control.service.ServiceRegistry;
import app.cloud.control.service.handler.ServiceHandler;
import app.cloud.control.service.model.RouteResult;

public class ServiceRouter {
    private ServiceHandler lookupHandler(String service) {
        return ServiceRegistry.getInstance().getHandler(service);
    }

    public RouteResult routeService(String service) {
        if (TextUtils.isEmpty(service)) {
            return null;
        }

        ServiceHandler handler = lookupHandler(service);
        return RouteResult.create(service, handler);
    }
}
