package app.monitor;

import android.content.Context;

/**
 * A monitor of the host that runs between start and stop, while its switch is on.
 */
public interface LifecycleMonitor {
    /**
     * @param baseline the threshold of the monitor, in milliseconds
     */
    void start(Context context, int baseline);

    void stop();

    boolean isStarted();

    boolean isEnabled();
}
