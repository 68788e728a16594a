/*
 * Each call to get builds a new list holding one PageRouteHandler, returned as a plain Object.
 */
package app.route;

import java.util.ArrayList;
import java.util.List;

import app.core.feature.base.route.PageRouteHandler;
import swan.api.ListSupplier;

public class BasicProviders implements ListSupplier {
    @Override
    public Object get() {
        List<Object> routes = new ArrayList<>();
        routes.add(new PageRouteHandler());
        return routes;
    }
}
