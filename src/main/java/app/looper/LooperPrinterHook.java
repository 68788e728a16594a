/*
 * Bridges the base Looper monitor to the dispatcher. Printers are added and removed through the
 * dispatcher's analyzer, and the enabled state comes from the dispatcher's enabled check. Each
 * record gets the base handling first and then goes to all collectors.
 */
package app.looper;

import android.content.Context;
import android.util.Printer;

import app.looper.api.LooperAnalyzer;
import lib.looper.LooperMonitorBase;
import lib.looper.model.LooperLogRecord;

/**
 * Looper 监控基类的实现，负责挂载 Printer 并分发记录
 */
public class LooperPrinterHook extends LooperMonitorBase {

    public void addPrinter(Printer printer) {
        LooperAnalyzer analyzer = LooperDispatcher.getInstance().getAnalyzer();
        analyzer.addPrinter(printer);
    }

    public void removePrinter(Printer printer) {
        LooperAnalyzer analyzer = LooperDispatcher.getInstance().getAnalyzer();
        analyzer.removePrinter(printer);
    }

    @Override
    public boolean isEnabled() {
        // With no configured check this always returns false.
        return LooperDispatcher.getInstance().getEnabledCheck().isEnabled();
    }

    @Override
    public void onRecord(Context context, LooperLogRecord record) {
        super.onRecord(context, record);
        LooperDispatcher.getInstance().dispatchRecord(context, record);
    }
}
