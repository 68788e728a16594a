// Stand-in for the maker's performance-monitoring SDK (not served): the outcome of one upload.
package app.core.perf.monitor.report;

public class ReportTask {
    private final boolean success;
    private final String message;

    public ReportTask(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
