/*
 * Supplies the listener that CpuStatsLogger forwards stats events to; getListener returns the one
 * DefaultCpuStatsListener created when the class loads.
 */
package app.belderio.stats;

import swan.api.annotation.ApiAnnotation;
import swan.api.annotation.ApiAnnotation2;

/**
 * Manager of statistic for cpu booster.
 */
@ApiAnnotation
public class CpuStatsManager {

    public static final String TAG = "CpuStatsManager-Booster";

    public static final CpuStatsListener DEFAULT_LISTENER = new DefaultCpuStatsListener();

    @ApiAnnotation2(force = false)
    public static CpuStatsListener getListener() {
        return DEFAULT_LISTENER;
    }
}
