// Stand-in for the maker's performance-monitoring SDK (not served): its upload server cannot be
// had, so a report is read whole and counted as delivered when the file holds something; a missing
// or empty file fails. The message names type, key, process and size.
package app.core.perf.monitor.report;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ReportManager {
    private static final ReportManager INSTANCE = new ReportManager();

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public ReportTask report(String type, String key, File file, ProcessNameProvider provider) {
        long size = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(file)) {
            for (int n; (n = in.read(buffer)) > 0; ) {
                size += n;
            }
        } catch (IOException e) {
            return new ReportTask(false, type + " " + key + ": " + e.getMessage());
        }
        if (size == 0) {
            return new ReportTask(false, type + " " + key + ": empty file");
        }
        return new ReportTask(true, type + " " + key + " from " + provider.getProcessName() + ": " + size + " bytes");
    }
}
