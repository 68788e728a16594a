package com.baidu.kc.nlogger;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.log2.EventKeys;
import app.log2.EventDispatcher;
import app.log2.NLog;
import app.log2.Session;
import app.log2.Tracker;
import app.logger.NLogger;
import app.logging.core.payload.RequestOptions;

/**
 * NLoggerIniter starts NLog with the nlogger's tracker; a click logged through NLogger is recorded
 * for that tracker's address with its name, act and extra fields, tagged with the logger's source.
 */
@RunWith(RobolectricTestRunner.class)
public class NLoggerIniterTest {

    @Test
    public void aClickIsRecordedForTheTrackerWithItsSource() {
        Application application = RuntimeEnvironment.getApplication();
        // NLog's state is static: an earlier test of the same JVM may have started it
        NLog.initialized = false;
        NLoggerIniter.INSTANCE.init(application, false);
        assertTrue(NLog.isInitialized());
        assertTrue(Tracker.getOrCreate("baby").fullUrl.startsWith("https://stats.example/ctj/baby"));

        final List<Map<String, String>> recorded = new ArrayList<>();
        EventKeys.recordKey.addListener(options -> recorded.add(new HashMap<>(options.headers)));
        Map<String, Object> extra = new HashMap<>();
        extra.put("lemma", 42);
        extra.put("none", null);
        NLogger.eventLogger.logClick("share", extra);

        assertEquals(1, recorded.size());
        Map<String, String> line = recorded.get(0);
        assertEquals("share", line.get("name"));
        assertEquals("CLK", line.get("act"));
        assertEquals("42", line.get("lemma"));
        assertEquals("direct", line.get("source"));
        assertTrue(!line.containsKey("none") && !line.containsKey("udef"));
    }

    @Test
    public void aNewSessionEndsTheOldOneBeforeItStarts() {
        // the keys NLoggerIniter logs as SHUTDOWN (end) and START
        Session session = Session.getInstance();
        session.startNewSession();
        String oldId = session.getSessionId();
        final List<String> told = new ArrayList<>();
        EventDispatcher.Listener<Session> ended = ending -> told.add("end " + ending.getSessionId());
        EventDispatcher.Listener<Session> started = starting -> told.add("start " + starting.getSessionId());
        EventKeys.sessionEndKey.addListener(ended);
        EventKeys.sessionStartKey.addListener(started);

        session.startNewSession();
        EventKeys.sessionEndKey.removeListener(ended);
        EventKeys.sessionStartKey.removeListener(started);
        assertEquals(asList("end " + oldId, "start " + session.getSessionId()), told);
    }
}
