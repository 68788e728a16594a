// Stand-in for the maker's statistics SDK (com.baidu.ubc): the statistics manager the host's
// service registry gives under UBCManager.SERVICE_REFERENCE. It keeps the events and flows the
// host records, in order, in memory; the SDK's batching and upload to its statistics server are
// not rebuilt.
package com.baidu.ubc;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class UbcRecorder implements UBCManager {
    private static final UbcRecorder INSTANCE = new UbcRecorder();

    /** One event: its id, its value (JSON text or plain text, null without one) and its time. */
    public static final class Record {
        public final String id;
        public final String value;
        public final long time;

        Record(String id, String value, long time) {
            this.id = id;
            this.value = value;
            this.time = time;
        }
    }

    private final List<Record> events = new ArrayList<>();
    private final List<Flow> flows = new ArrayList<>();

    public static UbcRecorder getInstance() {
        return INSTANCE;
    }

    public synchronized List<Record> getEvents() {
        return new ArrayList<>(events);
    }

    public synchronized List<Flow> getFlows() {
        return new ArrayList<>(flows);
    }

    @Override
    public Flow beginFlow(String eventId) {
        return beginFlow(eventId, (JSONObject) null);
    }

    @Override
    public synchronized Flow beginFlow(String eventId, JSONObject value) {
        Flow flow = new Flow(eventId, value == null ? null : value.toString(), System.currentTimeMillis());
        flows.add(flow);
        return flow;
    }

    @Override
    public void flowAddEvent(Flow flow, String eventId, String value) {
        flowAddEventWithDate(flow, eventId, value, System.currentTimeMillis());
    }

    @Override
    public synchronized void flowAddEventWithDate(Flow flow, String eventId, String value, long time) {
        if (flow != null && flow.state == Flow.OPEN) {
            flow.events.add(new Record(eventId, value, time));
        }
    }

    @Override
    public synchronized void flowSetValueWithDuration(Flow flow, String value) {
        if (flow != null && flow.state == Flow.OPEN) {
            flow.value = value;
            flow.duration = System.currentTimeMillis() - flow.beginTime;
        }
    }

    @Override
    public synchronized void flowCancel(Flow flow) {
        if (flow != null && flow.state == Flow.OPEN) {
            flow.state = Flow.CANCELLED;
        }
    }

    @Override
    public synchronized void flowEnd(Flow flow) {
        if (flow != null && flow.state == Flow.OPEN) {
            flow.state = Flow.ENDED;
        }
    }

    @Override
    public void onEvent(String eventId, Map<String, String> params) {
        onEvent(eventId, params == null ? null : new JSONObject(params).toString());
    }

    @Override
    public void onEvent(String eventId, JSONObject value) {
        onEvent(eventId, value == null ? null : value.toString());
    }

    @Override
    public synchronized void onEvent(String eventId, String value) {
        events.add(new Record(eventId, value, System.currentTimeMillis()));
    }

    @Override
    public void onEvent(String eventId) {
        onEvent(eventId, (String) null);
    }
}
