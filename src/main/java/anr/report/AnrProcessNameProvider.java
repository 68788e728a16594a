/*
 * Supplies the process name for ANR reports by reading the PROCESS_NAME value from the shared
 * ProcessInfo singleton on each call.
 */
package anr.report;

import app.core.info.process.ProcessInfo;
import app.core.perf.monitor.report.ProcessNameProvider;

public class AnrProcessNameProvider implements ProcessNameProvider {

    public final AnrReporter reporter;

    public AnrProcessNameProvider(AnrReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public String getProcessName() {
        return ProcessInfo.getInstance().getValue(PROCESS_NAME);
    }
}
