/*
 * Lazily creates one shared LooperMonitor. Every call takes the class lock, so even concurrent
 * first calls create only one monitor.
 */
package app.looper;

/**
 * Looper单例
 */
public class LooperMonitorHolder {

    public static volatile LooperMonitor instance;

    public static LooperMonitor getInstance() {
        LooperMonitor monitor;
        synchronized (LooperMonitorHolder.class) {
            if (LooperMonitorHolder.instance == null) {
                LooperMonitorHolder.instance = new LooperMonitor();
            }
            monitor = LooperMonitorHolder.instance;
        }
        return monitor;
    }
}
