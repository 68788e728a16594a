package app.looper.api;

import android.util.Printer;

import app.core.service.runtime.locator.ServiceLocator;

/**
 * 默认实现：把 Printer 交给宿主注册的主线程 Looper 挂钩（LooperMessageLogger）
 */
public class LooperAnalyzerImpl implements LooperAnalyzer {

    @Override
    public void addPrinter(Printer printer) {
        app.platform.framework.monitor.looper.LooperAnalyzer hook = getHook();
        if (hook != null) {
            hook.attachPrinter(printer);
        }
    }

    @Override
    public void removePrinter(Printer printer) {
        app.platform.framework.monitor.looper.LooperAnalyzer hook = getHook();
        if (hook != null) {
            hook.detachPrinter(printer);
        }
    }

    private static app.platform.framework.monitor.looper.LooperAnalyzer getHook() {
        return ServiceLocator.getService(app.platform.framework.monitor.looper.LooperAnalyzer.class);
    }
}
