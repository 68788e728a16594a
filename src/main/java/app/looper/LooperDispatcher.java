/*
 * Process-wide hub that turns raw Looper log records into LooperRecord objects and hands each one
 * to every registered collector. The lazily created singleton fills its analyzer and collector
 * registries in the constructor, so getAnalyzer and dispatchRecord work as soon as getInstance
 * returns. Before fan-out, each record gets the latest event's message or tag and the event list
 * from LooperConfigRegistry. Whether monitoring is on is answered two ways: isEnabled asks the
 * collectors, while getEnabledCheck returns a configured check or the always-off default.
 */
package app.looper;

import android.content.Context;
import android.text.TextUtils;

import app.events.LooperConfigRegistry;
import app.events.model.LooperEvent;
import app.looper.api.LooperAnalyzer;
import app.looper.api.LooperAnalyzerImpl;
import app.looper.api.LooperCollector;
import app.looper.api.LooperCollectorImpl;
import app.looper.api.LooperEnabledCheck;
import app.settings.DebugFlags;
import lib.looper.model.LooperLogRecord;
import swan.api.inject.Inject;
import swan.api.inject.provider.Holder;
import swan.api.inject.provider.InjectTarget;
import swan.api.inject.provider.ListHolder;
import swan.api.inject.provider.MultiRegistry;
import swan.api.inject.provider.SingleRegistry;

/**
 * 全局对象，收集所有 LooperRecord
 */
@InjectTarget
public class LooperDispatcher {

    @Inject
    public ListHolder<LooperCollector> collectors;
    @Inject
    public Holder<LooperAnalyzer> analyzerHolder;
    /**
     * Not assigned anywhere in this class, so getEnabledCheck returns defaultCheck unless some
     * other code sets this field.
     */
    public Holder<LooperEnabledCheck> configHolder;
    public final static LooperEnabledCheck defaultCheck = new DisabledLooperConfig();
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * dispatcher to other threads.
     */
    public static volatile LooperDispatcher instance;

    /**
     * Registries are filled here, before getInstance assigns instance, so no caller sees a
     * dispatcher without its analyzer or collectors.
     */
    public LooperDispatcher() {
        initAnalyzer();
        initCollectors();
    }

    public static LooperDispatcher getInstance() {
        if (instance == null) {
            synchronized (LooperDispatcher.class) {
                if (instance == null) {
                    instance = new LooperDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * 判断是否开启 Looper 监控
     */
    public boolean isEnabled() {
        // Returns true at the first non-null collector that reports enabled, and marks DebugFlags
        // only on that hit; a missing or empty collector list yields false.
        if (collectors != null && collectors.getAll() != null) {
            for (LooperCollector collector : this.collectors.getAll()) {
                if (collector != null && collector.isEnabled()) {
                    DebugFlags.markEnabled();
                    return true;
                }
            }
        }
        return false;
    }

    public ListHolder<LooperCollector> getCollectors() {
        return collectors;
    }

    public LooperAnalyzer getAnalyzer() {
        return analyzerHolder.get();
    }

    public LooperEnabledCheck getEnabledCheck() {
        // With no configured holder, monitoring stays off through the always-false default.
        if (configHolder == null) {
            return defaultCheck;
        }
        return configHolder.get();
    }

    public void dispatchRecord(Context context, LooperLogRecord record) {
        // With no collector list nothing is built, and the record is dropped silently.
        if (collectors != null && collectors.getAll() != null) {
            // The log StringBuilder is passed by reference, so the new record shares it with the
            // raw record.
            LooperRecord looperRecord = new LooperRecord(record.processName, record.packageName, record.versionName, record.buildType, record.log);

            LooperEvent lastEvent = LooperConfigRegistry.getInstance().getLastEvent();
            // The message prefers the last event's message and falls back to its tag; with both
            // empty it stays null. For example, message "" and tag "resume" give "resume".
            if (lastEvent != null) {
                if (!TextUtils.isEmpty(lastEvent.getMessage())) {
                    looperRecord.setMessage(lastEvent.getMessage());
                } else if (!TextUtils.isEmpty(lastEvent.getTag())) {
                    looperRecord.setMessage(lastEvent.getTag());
                }
            }
            looperRecord.setEvents(LooperConfigRegistry.getInstance().getEvents());
            // Every collector receives the same LooperRecord instance, so changes one collector
            // makes are seen by the collectors after it.
            for (LooperCollector collector : collectors.getAll()) {
                collector.collect(context, looperRecord);
            }
        }
    }

    public void initCollectors() {
        // Assigns a fresh registry holding only LooperCollectorImpl, so it is the sole collector
        // after construction.
        collectors = MultiRegistry.create();
        collectors.register(new LooperCollectorImpl());
    }

    public void initAnalyzer() {
        // Single-slot registry: getAnalyzer returns the LooperAnalyzerImpl registered here.
        analyzerHolder = SingleRegistry.create();
        analyzerHolder.register(new LooperAnalyzerImpl());
    }
}
