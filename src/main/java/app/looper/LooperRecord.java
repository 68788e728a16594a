/*
 * Holds one Looper log entry for collectors. Identity fields and the log come from the
 * constructor, while message and events are set afterwards by the dispatcher, so both may be null.
 */
package app.looper;

import app.events.model.LooperEvent;

import java.util.LinkedList;
import java.util.UUID;

/**
 * Looper的日志的实体类
 */
public class LooperRecord {

    public String logType;
    public String processName;
    public String packageName;
    /**
     * Null until setMessage is called; the dispatcher fills it from the last event's message or
     * tag.
     */
    public String message;
    public String versionName;
    public String buildType;
    public String uuid;
    /**
     * Held by reference, so later appends to the caller's builder show up here.
     */
    public StringBuilder log;
    /**
     * Stored as given by setEvents, without copying the list.
     */
    public LinkedList<LooperEvent> events;

    public LooperRecord(String processName, String packageName, String versionName, String buildType, StringBuilder log) {
        // Fixed type label; every record carries the same value.
        this.logType = "looper";
        this.processName = processName;
        this.packageName = packageName;
        this.versionName = versionName;
        this.buildType = buildType;
        this.log = log;
        // A fresh random id for each record: the 36-character UUID text minus its 4 dashes leaves
        // 32 hex characters.
        this.uuid = UUID.randomUUID().toString().replace("-", "");
    }

    public String getPackageName() {
        return this.packageName;
    }

    public String getMessage() {
        return this.message;
    }

    public String getProcessName() {
        return this.processName;
    }

    public String getBuildType() {
        return this.buildType;
    }

    public String getUuid() {
        return this.uuid;
    }

    public StringBuilder getLog() {
        return this.log;
    }

    public String getVersionName() {
        return this.versionName;
    }

    public LinkedList<LooperEvent> getEvents() {
        return events;
    }

    public String getLogType() {
        return this.logType;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setEvents(LinkedList<LooperEvent> events) {
        this.events = events;
    }
}
