/*
 * Message of type liteRoute that carries a route type and a data string and serializes both into a
 * query string.
 */
package app.miniapp.params;

import app.mini.swan.core.message.QueryFormatter;
import app.mini.swan.core.message.model.BaseMessage;

public class RouteParams extends BaseMessage {
    public static final String DATA_KEY = "data";
    public static final String ROUTE_TYPE_KEY = "routeType";
    public static final String TYPE_LITE_ROUTE = "liteRoute";
    public String data;
    public String routeType;

    public RouteParams() {
        super();
        // Set after super(), so it replaces any type the base constructor assigned.
        type = TYPE_LITE_ROUTE;
    }

    /**
     * The routeType fragment always comes before the data fragment, and both fields are passed as
     * they are, including null.
     */
    @Override
    public String toQueryString(String str) {
        return QueryFormatter.format(str, ROUTE_TYPE_KEY, this.routeType) + QueryFormatter.format(str, DATA_KEY, this.data);
    }
}
