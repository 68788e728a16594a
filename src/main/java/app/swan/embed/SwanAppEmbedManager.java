/*
 * Process-wide singleton that holds one embedded view and one lazily created lifecycle object,
 * guarding both with its own monitor. Setting a new view finishes the previous one. releaseView
 * finishes the current view but keeps the reference, while removeView only drops it. destroy calls
 * onDestroy on the lifecycle and clears it, so the next getEmbedLifecycle builds a fresh one.
 */
package app.swan.embed;

import com.baidu.swan.apps.embed.view.SwanAppEmbedView;

public class SwanAppEmbedManager {

    /**
     * Holder idiom: the JVM initializes INSTANCE on the first getInstance call, without explicit
     * locking.
     */
    private static class InstanceHolder {
        private static final SwanAppEmbedManager INSTANCE = new SwanAppEmbedManager();
    }

    public static SwanAppEmbedManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private volatile SwanAppEmbedView embedView;
    private volatile SwanEmbedLifecycle embedLifecycle;

    private SwanAppEmbedManager() {

    }

    public void setEmbedView(SwanAppEmbedView view) {
        synchronized (this) {
            // A null view or the view already held is ignored, so setting the same view again
            // never finishes it.
            if (view == null || view == embedView) {
                return;
            }
            if (embedView != null) {
                embedView.finish();
            }

            embedView = view;
        }
    }

    /**
     * 不移除embedView，仅仅释放并销毁框架
     */
    public void releaseView() {
        synchronized (this) {
            if (embedView != null) {
                embedView.finish();
            }
        }
    }

    public void destroy() {
        synchronized (this) {
            if (embedLifecycle != null) {
                embedLifecycle.onDestroy();
                embedLifecycle = null;
            }
        }
    }

    public void removeView(SwanAppEmbedView view) {
        synchronized (this) {
            // Clears only when the caller passes the view currently held, so a replaced view
            // removing itself later leaves the newer view in place.
            if (view == null || view != embedView) {
                return;
            }

            embedView = null;
        }
    }

    public SwanEmbedLifecycle getEmbedLifecycle() {
        synchronized (this) {
            if (embedLifecycle == null) {
                embedLifecycle = new SwanEmbedLifecycle();
            }

            return embedLifecycle;
        }
    }

    public SwanAppEmbedView getEmbedView() {
        synchronized (this) {
            return embedView;
        }
    }

}
