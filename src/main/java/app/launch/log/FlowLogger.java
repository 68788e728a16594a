package app.launch.log;

import app.log.SwanLog;

/**
 * The log of one launch (by its launch id): lines are gathered and sent to the log together.
 */
public class FlowLogger {

    public static final String TAG = "LaunchFlow";

    private final String launchId;
    private final StringBuilder lines = new StringBuilder();

    private FlowLogger(String launchId) {
        this.launchId = launchId;
    }

    public static FlowLogger create(String launchId) {
        return new FlowLogger(launchId);
    }

    public FlowLogger startSection() {
        lines.append("----- ").append(launchId).append(" -----\n");
        return this;
    }

    public FlowLogger append(String line) {
        lines.append(line).append('\n');
        return this;
    }

    /**
     * Sends the lines gathered so far.
     */
    public FlowLogger send() {
        SwanLog.info(TAG, lines.toString());
        lines.setLength(0);
        return this;
    }

    public void print() {
        send();
    }

    public void endSection() {
        append("----- end " + launchId + " -----").send();
    }
}
