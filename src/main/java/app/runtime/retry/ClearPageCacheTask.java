/*
 * Runnable that clears the cached page for a single route through PageRouteHelper; the route is
 * fixed at construction and passed unchanged to clearPageCache when the task runs.
 */
package app.runtime.retry;

import app.navigation.PageRouteHelper;

public class ClearPageCacheTask implements Runnable{

    public final LiteRuntime liteRuntime;
    public final String route;

    public ClearPageCacheTask(LiteRuntime liteRuntime, String route) {
        this.liteRuntime = liteRuntime;
        this.route = route;
    }


    @Override
    public void run() {
        PageRouteHelper.clearPageCache(route);
    }
}
