package app.looper.api;

import android.util.Printer;

/**
 * 挂载、移除主线程 Looper 的 Printer
 */
public interface LooperAnalyzer {
    void addPrinter(Printer printer);

    void removePrinter(Printer printer);
}
