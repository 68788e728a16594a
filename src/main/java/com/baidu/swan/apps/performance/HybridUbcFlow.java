package com.baidu.swan.apps.performance;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.game.factory.SwanServiceLocator;
import app.home.launch.callback.ResultCallback;

/**
 * A performance flow of the mini-app host, such as "startup": the timed steps recorded in it, its
 * extra values and its top-level values ("value": "arrive_success", "cancel"). Once submitted
 * it takes no more data; ending it hands it to the host's PerfTracker and to the callbacks
 * added to it, once.
 */
public class HybridUbcFlow {
    public final String id;
    private final Map<String, UbcFlowEvent> events = new LinkedHashMap<>();
    private final Map<String, Object> extras = new LinkedHashMap<>();
    private final Map<String, String> values = new LinkedHashMap<>();
    private final List<ResultCallback<HybridUbcFlow>> endCallbacks = new ArrayList<>();
    private boolean submitted;
    private boolean ended;
    /**
     * Whether the flow is paused: while its frame is in the background it records no steps.
     */
    public final Pause pause = new Pause();

    public HybridUbcFlow(String id) {
        this.id = id;
    }

    /**
     * Records a step. A KEEP step leaves a step of the same id that is already recorded.
     */
    public synchronized HybridUbcFlow addEvent(UbcFlowEvent event) {
        if (!submitted && !pause.paused && event != null) {
            if (event.getRecordType() != UbcFlowEvent.RecordType.KEEP || !events.containsKey(event.id)) {
                events.put(event.id, event);
            }
        }
        return this;
    }

    /**
     * Puts an extra value.
     */
    public synchronized HybridUbcFlow putExtra(String key, Object value) {
        if (!submitted) {
            extras.put(key, value);
        }
        return this;
    }

    /**
     * Puts a top-level value.
     */
    public synchronized HybridUbcFlow putValue(String key, String value) {
        if (!submitted) {
            values.put(key, value);
        }
        return this;
    }

    /**
     * @return the step of this id, null when none is recorded
     */
    public synchronized UbcFlowEvent getEvent(String eventId) {
        return events.get(eventId);
    }

    /**
     * @return the recorded steps, in the order they came
     */
    public synchronized java.util.List<UbcFlowEvent> getEvents() {
        return new java.util.ArrayList<>(events.values());
    }

    public synchronized Object getExtra(String key) {
        return extras.get(key);
    }

    public synchronized String getValue(String key) {
        return values.get(key);
    }

    /**
     * Adds a callback that gets the flow when it ends (such as the startup flow's follow guide).
     */
    public synchronized HybridUbcFlow addCallback(ResultCallback<HybridUbcFlow> callback) {
        endCallbacks.add(callback);
        return this;
    }

    /**
     * Submits the flow: it takes no more steps or values.
     */
    public synchronized void submit() {
        submitted = true;
    }

    /**
     * @return whether the flow was submitted
     */
    public synchronized boolean isSubmitted() {
        return submitted;
    }

    /**
     * Ends the flow and hands it to the host's performance tracker, once.
     */
    public void end() {
        synchronized (this) {
            if (ended) {
                return;
            }
            ended = true;
            submitted = true;
        }
        SwanServiceLocator.getPerfTracker().report(this);
        List<ResultCallback<HybridUbcFlow>> callbacks;
        synchronized (this) {
            callbacks = new ArrayList<>(endCallbacks);
        }
        for (ResultCallback<HybridUbcFlow> callback : callbacks) {
            callback.onResult(this);
        }
    }

    /**
     * @return whether the flow was ended
     */
    public synchronized boolean isEnded() {
        return ended;
    }

    /**
     * @return whether the flow takes no more data (submitted or ended)
     */
    public synchronized boolean isClosed() {
        return submitted || ended;
    }

    public static final class Pause {
        private volatile boolean paused;

        public void setPaused(boolean paused) {
            this.paused = paused;
        }
    }
}
