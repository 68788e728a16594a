package swan.trace;

import static org.junit.Assert.assertEquals;

import com.baidu.android.ddmlib.tools.perflib.vmtrace.MethodInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * Trace entries sort by their start time; a span whose end is not yet set counts as no time.
 */
public class TraceEntryTest {
    private static TraceEntry entry(String name, long timestamp, int startWall, int endWall) {
        TraceEntry entry = new TraceEntry();
        entry.setMethodName(name);
        entry.setMethodInfo(new MethodInfo(timestamp, "app.Main", name, "()V"));
        entry.setTimestamp(timestamp);
        entry.setStartWall(startWall);
        entry.setEndWall(endWall);
        return entry;
    }

    @Test
    public void entriesSortByStartAndOpenSpansCountAsZero() {
        List<TraceEntry> entries = new ArrayList<>();
        entries.add(entry("onResume", 30, 40, 100));
        entries.add(entry("onCreate", 10, 10, 25));
        entries.add(entry("onStart", 20, 30, 0));
        Collections.sort(entries);

        assertEquals("onCreate", entries.get(0).getMethodName());
        assertEquals("app.Main.onStart()V", entries.get(1).getMethodInfo().getFullName());
        assertEquals(15, entries.get(0).getWallTime());
        assertEquals(0, entries.get(1).getWallTime());
        assertEquals(60, entries.get(2).getWallTime());
    }
}
