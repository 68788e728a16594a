/*
 * Sends an ANR log file through the shared ReportManager under the performance-anr type, attaching
 * a process-name provider. It converts the returned task's success flag and message into a
 * ReportResult.
 */
package anr.report;

import androidx.annotation.NonNull;

import swan.api.annotation.AutoRegister;
import swan.api.annotation.HostScope;
import app.core.perf.monitor.report.ReportManager;
import app.core.perf.monitor.report.ReportTask;

import java.io.File;

@AutoRegister
@HostScope
public class AnrReporter extends ReporterBase {
    /**
     * Type tag passed to ReportManager for every report sent by this class.
     */
    public final static String PERFORMANCE_ANR_TYPE = "performance-anr";

    @Override
    public ReportResult report(@NonNull String key, @NonNull File file) {
        AnrProcessNameProvider provider = new AnrProcessNameProvider(this);
        ReportTask task = ReportManager.getInstance().report(PERFORMANCE_ANR_TYPE, key, file, provider);
        return new ReportResult(task.isSuccess(), task.getMessage());
    }
}
