/*
 * Fallback listener from CpuStatsManager: onInit and onNotify only build a local message string
 * that is never emitted, and onStart and onStop are empty, so events have no effect.
 */
package app.belderio.stats;

/**
 * Default impl of listener for cpu statistic data.
 */
public final class DefaultCpuStatsListener implements CpuStatsListener {
    @Override
    public void onInit(String business, int timeOut) {
        String message = "init: business = " + business + ", timeOut = " + timeOut;
    }

    @Override
    public void onNotify(int result) {
        String message = "notify: result = " + result;
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onStart() {

    }
}
