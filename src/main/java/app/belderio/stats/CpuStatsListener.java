package app.belderio.stats;

/**
 * Listener for statistic data of cpu booster.
 */
public interface CpuStatsListener {

    /**
     * Callers in CpuStatsLogger skip every callback when no listener exists.
     */
    void onInit(String business, int timeOut);

    void onNotify(int result);

    void onStop();

    void onStart();

}
