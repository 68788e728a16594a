/*
 * Shared constants for the stats reports: JSON key names for the collected fields, plus result
 * codes. CpuStatsCollector implements this interface to use them unqualified.
 */
package app.belderio.stats;

/**
 * Keys for CPU statistic data.
 */
public interface CpuStatsKeys {

    String STATS_ID = "3934";

    String KEY_START_FLAG = "start_flag";
    String KEY_SAMPLE_FLAG = "sample_flag";
    String KEY_TIME_OUT = "timeOut";
    String KEY_DEVICE_INFO = "device_info";
    String KEY_DEVICE_SCORE = "device_score";
    String KEY_CPU_INFO = "cpu_info";
    String KEY_DATA = "data";
    String KEY_CPU_CORES = "cpu_cores";
    String KEY_CPU_TYPE = "cpu_type";
    String KEY_CPU_MODEL = "cpu_model";
    String KEY_CPU_BIG_LITTLE = "cpu_big_little";
    String KEY_MAX_MIN_CPU_FREQ = "max_min_cpu_freq";
    String KEY_ORIGIN_CPU_FREQ = "origin_cpu_freq";
    String KEY_SAMPLE_CPU_FREQ_PREFIX = "sample_cpu_freq_";
    String KEY_SAMPLE_TIME = "sample_time";

    /**
     * Codes overlap: 1 serves both OK and ACTIVE, 0 both NONE and IDLE, while VALUE_UNSET (-1)
     * marks fields not yet set.
     */
    int STATUS_OK = 1;
    int STATUS_NONE = 0;
    int VALUE_UNSET = -1;

    int STATUS_ACTIVE = 1;
    int STATUS_IDLE = 0;
}
