package app.looper.api;

import android.content.Context;

import app.looper.LooperRecord;

/**
 * 收集 LooperRecord
 */
public interface LooperCollector {
    boolean isEnabled();

    void collect(Context context, LooperRecord record);
}
