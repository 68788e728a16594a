/*
 * Runnable wrapper that clears every page route cache through PageRouteHelper when it runs, so the
 * clear can be handed to a thread as a task.
 */
package app.runtime.retry;

import app.navigation.PageRouteHelper;

public class ClearAllCacheTask implements Runnable{

    public final LiteRuntime liteRuntime;

    public ClearAllCacheTask(LiteRuntime liteRuntime) {
        this.liteRuntime = liteRuntime;
    }

    @Override
    public void run() {
        PageRouteHelper.clearAllCache();
    }
}
