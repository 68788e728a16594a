/*
 * Lifecycle entry point for Looper log monitoring. start creates the shared printer hook, starts
 * the base monitor with the given baseline, wires the LooperManager observer, and then attaches
 * the manager's printer through the analyzer. The started flag makes attach and stop each take
 * effect once per cycle. stop undoes the attach and then stops the manager's monitor and binder.
 * The event registry is set up once per process, guarded by the static initialized flag.
 */
package app.looper;

import android.content.Context;

import app.events.LooperConfigRegistry;
import app.monitor.LifecycleMonitor;
import lib.looper.LooperManager;
import lib.looper.LooperMonitorBase;
import lib.looper.LooperObserver;
import swan.api.annotation.AutoRegister;
import swan.api.annotation.HostScope;

/**
 * Looper日志监控器的对外接口
 */
@HostScope
@AutoRegister
public class LooperMonitor implements LifecycleMonitor {

    public boolean started = false;
    /**
     * Static, so all monitor instances share the one hook that start creates lazily.
     */
    public static LooperPrinterHook printerHook;
    public static volatile boolean initialized;
    public LooperManager manager;


    /**
     * 初始化
     */
    public static void initialize(Context context) {
        // Only the first call initializes LooperConfigRegistry; later calls, even with another
        // context, do nothing.
        if (!initialized) {
            initialized = true;
            LooperConfigRegistry.getInstance().init(context);
        }
    }

    private void attachPrinter() {
        if (!started) {
            started = true;
            printerHook.addPrinter(manager.getPrinter());
        }
    }

    @Override
    public void stop() {
        // Calling stop before start, or twice in a row, does nothing.
        if (started) {
            started = false;
            printerHook.removePrinter(manager.getPrinter());
            manager.getMonitor().stop();
            manager.getBinder().stop();
        }
    }

    @Override
    public boolean isStarted() {
        return started;
    }

    @Override
    public boolean isEnabled() {
        return LooperDispatcher.getInstance().isEnabled();
    }

    public void setObserver(LooperObserver observer) {
        if (observer != null) {
            manager.setObserver(observer);
        }
    }

    @Override
    public void start(Context context, int baseline) {
        if (printerHook == null) {
            printerHook = new LooperPrinterHook();
        }
        LooperMonitorBase.start(context, printerHook, baseline);

        // LooperManager.init reads the observer from LooperMonitorBase, so the base start above
        // must run first.
        LooperManager.init(LooperMonitorBase.getObserver());
        manager = LooperManager.getInstance();
        manager.setObserver((LooperObserver) LooperMonitorBase.getObserver());

        // A repeated start does not add a second printer, because started is already true.
        this.attachPrinter();
        initialize(context);
    }
}
