package app.config4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.baidu.ubc.Flow;
import com.baidu.ubc.UbcRecorder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The UBC trackers reach the statistics manager through the host's service registry: an event
 * carries the params set for it once, a flow records its params with its duration when it is
 * committed, and beginning a new flow on a tracker cancels the one still open.
 */
@RunWith(RobolectricTestRunner.class)
public class UbcTrackerTest {

    @Test
    public void eventsAndFlowsReachTheStatisticsManager() throws Exception {
        UbcRecorder recorder = UbcRecorder.getInstance();
        EventTracker.INSTANCE.withParams(new UbcEvent().withPage("home").withType("click")).sendEvent("1001");
        EventTracker.INSTANCE.sendEvent("1002");
        List<UbcRecorder.Record> events = recorder.getEvents();
        UbcRecorder.Record first = events.get(events.size() - 2);
        assertEquals("1001", first.id);
        JSONObject value = new JSONObject(first.value);
        assertEquals("home", value.getString("page"));
        assertEquals("click", value.getString("type"));
        assertEquals("1002", events.get(events.size() - 1).id);
        assertNull(events.get(events.size() - 1).value);

        FlowTracker tracker = EventTracker.INSTANCE.withParams(new UbcEvent().withSource("feed")).createFlow("2001");
        EventTracker.INSTANCE.commitFlow(tracker);
        Flow flow = tracker.getFlow();
        assertEquals(Flow.ENDED, flow.state);
        assertTrue(flow.duration >= 0);
        assertEquals("feed", new JSONObject(flow.value).getString("source"));

        FlowTracker untimed = new FlowTracker(false).setParams(new UbcEvent().withFrom("push"));
        untimed.beginFlow("2002");
        Flow open = untimed.getFlow();
        assertEquals("push", new JSONObject(open.value).getString("from"));
        untimed.beginFlow("2003");
        assertEquals(Flow.CANCELLED, open.state);
        assertNull(untimed.getFlow().value);
    }
}
