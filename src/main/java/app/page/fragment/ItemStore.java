package app.page.fragment;

/**
 * Where the mini-app's route stands: the id of the page shown last ("-1" before any) and the type
 * of the route that is under way ("" when none), which the next route message takes.
 */
public final class ItemStore {
    private static volatile String currentPageId = "-1";
    private static volatile String routeType = "";

    private ItemStore() {
    }

    public static String getCurrentPageId() {
        return currentPageId;
    }

    public static void setCurrentPageId(String pageId) {
        currentPageId = pageId;
    }

    public static String getRouteType() {
        return routeType;
    }

    public static void setRouteType(String type) {
        routeType = type == null ? "" : type;
    }
}
