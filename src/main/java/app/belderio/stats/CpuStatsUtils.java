package app.belderio.stats;

/**
 * Utils for statistic API.
 */
public final class CpuStatsUtils {


    public CpuStatsUtils() {

    }

}
