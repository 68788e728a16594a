package app.looper.api;

import android.content.Context;

import app.log.SwanLog;
import app.looper.LooperDispatcher;
import app.looper.LooperRecord;

/**
 * 默认收集器：开关打开时把卡顿记录写进日志
 */
public class LooperCollectorImpl implements LooperCollector {
    public static final String TAG = "LooperCollector";

    @Override
    public boolean isEnabled() {
        return LooperDispatcher.getInstance().getEnabledCheck().isEnabled();
    }

    @Override
    public void collect(Context context, LooperRecord record) {
        if (!isEnabled()) {
            return;
        }
        SwanLog.w(TAG, record.getLogType() + " " + record.getUuid() + " " + record.getProcessName()
                + " " + record.getMessage() + ": " + record.getLog());
    }
}
