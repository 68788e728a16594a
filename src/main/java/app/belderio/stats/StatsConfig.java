/*
 * Compile-time constants describing the stats module: debug switched off, its package name, a
 * release build type, and a version code and name.
 */
package app.belderio.stats;

/**
 * Config of statistic.
 */
public final class StatsConfig {

    public static final boolean DEBUG = false;

    public static final String STATS_PACKAGE = "com.baidu.cpu.booster.stats";

    public static final String BUILD_TYPE = "release";

    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
