package app.event.message;

import app.mini.swan.core.message.QueryFormatter;
import app.mini.swan.core.message.model.BaseMessage;

/**
 * Tells the mini-app's scripts that the page shown changed: from which page id to which, how
 * (the route type), the page's path and its tab index ("-1": no tab).
 */
public class RouteMessage extends BaseMessage {
    public static final String TYPE = "route";

    public String fromId;
    public String toId;
    public String routeType;
    public String page;
    public String tabIndex;

    public RouteMessage() {
        type = TYPE;
    }

    @Override
    public String toQueryString(String objectName) {
        return QueryFormatter.format(objectName, "fromId", fromId)
                + QueryFormatter.format(objectName, "toId", toId)
                + QueryFormatter.format(objectName, "routeType", routeType)
                + QueryFormatter.format(objectName, "page", page)
                + QueryFormatter.format(objectName, "tabIndex", tabIndex);
    }
}
