// Stand-in for the maker's performance-monitoring SDK (not served): names the process that a
// report comes from.
package app.core.perf.monitor.report;

public interface ProcessNameProvider {
    String PROCESS_NAME = "process_name";

    String getProcessName();
}
