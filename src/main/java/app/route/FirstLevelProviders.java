/*
 * Each call to get builds a new list of ActionRouteHandler, PageRouteHandler and DialogApiHandler,
 * in that order, returned as a plain Object.
 */
package app.route;

import java.util.ArrayList;
import java.util.List;

import app.core.feature.base.route.ActionRouteHandler;
import app.core.feature.base.route.PageRouteHandler;
import app.plugin.misc.DialogApiHandler;
import swan.api.ListSupplier;

public class FirstLevelProviders implements ListSupplier {
    @Override
    public Object get() {
        List<Object> routes = new ArrayList<>();
        routes.add(new ActionRouteHandler());
        routes.add(new PageRouteHandler());
        routes.add(new DialogApiHandler());
        return routes;
    }
}
