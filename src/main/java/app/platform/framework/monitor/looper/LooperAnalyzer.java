package app.platform.framework.monitor.looper;

import android.util.Printer;

/**
 * The host's hook on the main looper's message logging (app.belrivik.LooperMessageLogger).
 */
public interface LooperAnalyzer {
    void attachPrinter(Printer printer);

    void detachPrinter(Printer printer);
}
