/*
 * Lets the platform's looper monitor turn message logging on the main thread's looper on and off,
 * by setting or clearing its printer.
 */
package app.belrivik;

import android.os.Looper;
import android.util.Printer;

import swan.api.annotation.AutoRegister;
import swan.api.annotation.HostScope;
import app.platform.framework.monitor.looper.LooperAnalyzer;

@AutoRegister
@HostScope
public class LooperMessageLogger implements LooperAnalyzer {
    public LooperMessageLogger() {
    }

    // Clears the main looper's message logging; the given printer is not used.
    @Override
    public void detachPrinter(Printer printer) {
        Looper.getMainLooper().setMessageLogging(null);
    }

    @Override
    public void attachPrinter(Printer printer) {
        // A null printer is ignored, so any printer already set stays in place; logging is cleared
        // only through detachPrinter.
        if (printer != null) {
            Looper.getMainLooper().setMessageLogging(printer);
        }
    }
}
