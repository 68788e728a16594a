package com.baidu.swan.apps.performance;

/**
 * One timed step of a performance flow (HybridUbcFlow), such as "na_first_paint": its id, the time
 * it happened (now, unless set) and how the flow records it when it already holds a step of that
 * id.
 */
public class UbcFlowEvent {

    public enum RecordType {
        /** the step already recorded stays */
        KEEP,
        /** this step replaces the one recorded */
        UPDATE
    }

    public final String id;
    private long time = System.currentTimeMillis();
    private RecordType recordType = RecordType.UPDATE;

    public UbcFlowEvent(String id) {
        this.id = id;
    }

    /**
     * Sets when the step happened, in epoch milliseconds.
     */
    public UbcFlowEvent setTime(long time) {
        this.time = time;
        return this;
    }

    public UbcFlowEvent setRecordType(RecordType recordType) {
        this.recordType = recordType;
        return this;
    }

    /**
     * @return when the step happened, in epoch milliseconds
     */
    public long getTime() {
        return time;
    }

    public RecordType getRecordType() {
        return recordType;
    }
}
