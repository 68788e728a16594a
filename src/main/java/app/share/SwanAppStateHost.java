package app.share;

/**
 * A swan app state host of the mini-app host.
 */
public interface SwanAppStateHost {

    /**
     * Told how a share ended.
     */
    interface ShareListener {
        void onRefresh();
    }
}
