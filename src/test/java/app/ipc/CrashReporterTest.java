package app.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The IPC layer's crash reporter hands each exception to its listener as a JSON report. */
@RunWith(RobolectricTestRunner.class)
public class CrashReporterTest {

    @After
    public void tearDown() {
        CrashReporter.setListener(null);
    }

    @Test
    public void exceptionReachesListenerWithProcessAndStack() throws JSONException {
        List<String> reports = new ArrayList<>();
        CrashReporter.setListener(reports::add);
        CrashReporter.reportException(new IllegalStateException("binder died"));

        assertEquals(1, reports.size());
        JSONObject report = new JSONObject(reports.get(0));
        assertEquals(DbManager.getProcessName(), report.getString("process_name"));
        assertTrue(report.getString("stack_trace").contains("binder died"));
        assertEquals(android.os.Process.myPid(), report.getJSONObject("process_info").getInt("pid"));
    }
}
