// Stand-in for the maker's statistics SDK (com.baidu.ubc): a timed flow of statistics events, as
// UbcRecorder keeps it: its id, its value, when it began, the events added to it, and how it ended.
package com.baidu.ubc;

import java.util.ArrayList;
import java.util.List;

public class Flow {
    public static final int OPEN = 0;
    public static final int ENDED = 1;
    public static final int CANCELLED = 2;

    public final String id;
    public final long beginTime;
    public String value;
    /** set with the value by flowSetValueWithDuration; -1 until then */
    public long duration = -1;
    public int state = OPEN;
    public final List<UbcRecorder.Record> events = new ArrayList<>();

    Flow(String id, String value, long beginTime) {
        this.id = id;
        this.value = value;
        this.beginTime = beginTime;
    }
}
