package swan.app.memory.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import com.baidu.ubc.UbcRecorder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.runtime.LaunchParams;
import app.runtime.SwanAppController;
import app.runtime.SwanAppRuntime;

/**
 * The memory monitor of a running app: each event is sampled on its own thread, and the close
 * event sends the run's report ("5336") with the app, the launch snapshot and the events since.
 */
@RunWith(RobolectricTestRunner.class)
public class MemoryMonitorTest {

    @After
    public void tearDown() {
        SwanAppController.getRuntime().clear();
    }

    private static void idle(MemoryMonitor monitor) {
        shadowOf(MemoryMonitor.getHandler(monitor).getLooper()).idle();
    }

    @Test
    public void closeReportsTheRunOnceAndStopsSampling() throws Exception {
        Bundle launch = new Bundle();
        launch.putString(LaunchParams.M_APP_ID, "memapp");
        SwanAppController.getRuntime().restoreState(launch, SwanAppRuntime.UPDATE_TAG_ON_CREATE);
        // the server's switch of the monitor (off unless the server turns it on)
        MemoryMonitor.monitorActive = true;
        MemoryMonitor monitor = MemoryMonitor.getInstance();
        monitor.resume();

        monitor.postEmptyEvent(1);
        monitor.postStringEvent(7, "pages/detail");
        idle(monitor);
        int before = UbcRecorder.getInstance().getEvents().size();
        monitor.postEmptyEvent(6);
        idle(monitor);

        List<UbcRecorder.Record> events = UbcRecorder.getInstance().getEvents();
        assertEquals(before + 1, events.size());
        UbcRecorder.Record report = events.get(events.size() - 1);
        assertEquals("5336", report.id);
        JSONObject value = new JSONObject(report.value);
        assertEquals("memapp", value.getString("appId"));
        JSONArray records = value.getJSONArray("records");
        // the navigation and the close as they came, then the launch snapshot kept for the report
        assertEquals("navigation", records.getJSONObject(0).getString("event"));
        assertEquals("pages/detail", records.getJSONObject(0).getString("url"));
        assertEquals("close", records.getJSONObject(1).getString("event"));
        assertEquals("launch", records.getJSONObject(2).getString("event"));
        assertEquals(3, records.length());
        // stopped: the launch samples are dropped, and later events are not taken until a resume
        assertFalse(MemoryMonitor.getHandler(monitor).hasMessages(8));
        assertNull(MemoryMonitor.getLaunchRecord(monitor));
        monitor.postEmptyEvent(6);
        idle(monitor);
        assertEquals(before + 1, UbcRecorder.getInstance().getEvents().size());
    }
}
