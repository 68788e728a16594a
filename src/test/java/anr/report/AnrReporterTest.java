package anr.report;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.core.service.runtime.locator.ServiceLocator;

/** The ANR reporter that the host registers uploads a trace file as a performance-anr report. */
@RunWith(RobolectricTestRunner.class)
public class AnrReporterTest {

    @Test
    public void registeredReporterUploadsTraceAsPerformanceAnr() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        ReporterBase reporter = ServiceLocator.getService(ReporterBase.class);
        assertTrue(reporter instanceof AnrReporter);

        File trace = new File(app.getCacheDir(), "anr.trace");
        try (FileOutputStream out = new FileOutputStream(trace)) {
            out.write("\"main\" prio=5 tid=1 Blocked".getBytes("UTF-8"));
        }
        ReportResult result = reporter.report("anr-1", trace);
        assertTrue(result.isSuccess());
        assertTrue(result.getMessage(), result.getMessage().startsWith("performance-anr anr-1 from "));
    }
}
