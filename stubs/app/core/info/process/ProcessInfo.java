// Stand-in for the maker's performance-monitoring SDK (not served): facts about this process, by key.
package app.core.info.process;

import android.app.Application;

import app.core.perf.monitor.report.ProcessNameProvider;

public final class ProcessInfo {
    private static final ProcessInfo INSTANCE = new ProcessInfo();

    public static ProcessInfo getInstance() {
        return INSTANCE;
    }

    /** @return the value of the key (the process name for PROCESS_NAME), or null for another key */
    public String getValue(String key) {
        return ProcessNameProvider.PROCESS_NAME.equals(key) ? Application.getProcessName() : null;
    }
}
