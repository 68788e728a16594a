package swan.app.core.node.config.switches;

import app.game.factory.SwanServiceLocator;
import app.host.api.SwitchConfig;

/**
 * The server's switches of the memory monitor: whether it runs, and the interval (seconds) and
 * number of its launch and run samples. Values come as text; without a value from the server, the
 * monitor's own defaults (0.5 s and 50 launch samples, 5 s and 100 run samples).
 */
public class MemoryConfig {

    public static final String KEY_ENABLED = "swan_memory_monitor_enabled";
    public static final String KEY_LAUNCH_INTERVAL = "swan_memory_monitor_launch_interval";
    public static final String KEY_RUN_INTERVAL = "swan_memory_monitor_run_interval";
    public static final String KEY_LAUNCH_SAMPLES = "swan_memory_monitor_launch_samples";
    public static final String KEY_RUN_SAMPLES = "swan_memory_monitor_run_samples";

    private static final MemoryConfig INSTANCE = new MemoryConfig();

    public static MemoryConfig getInstance() {
        return INSTANCE;
    }

    private SwitchConfig switches() {
        return SwanServiceLocator.getSwitchConfig();
    }

    public boolean isMonitorEnabled() {
        return switches().getSwitch(KEY_ENABLED, false);
    }

    public String getLaunchInterval() {
        return switches().getSwitch(KEY_LAUNCH_INTERVAL, "0.5");
    }

    public String getRunInterval() {
        return switches().getSwitch(KEY_RUN_INTERVAL, "5");
    }

    public String getLaunchSampleCount() {
        return switches().getSwitch(KEY_LAUNCH_SAMPLES, "50");
    }

    public String getRunSampleCount() {
        return switches().getSwitch(KEY_RUN_SAMPLES, "100");
    }
}
