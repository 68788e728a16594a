/*
 * Singleton dispatcher listener that passes each event, cast to Long, to
 * NLoggerIniter.logSwitchOff.
 */
package app.logger;

import app.log2.EventDispatcher;
import com.baidu.kc.nlogger.NLoggerIniter;

public final class LongEventLogger implements EventDispatcher.Listener {

    public static final LongEventLogger INSTANCE = new LongEventLogger();

    private LongEventLogger() {
    }

    @Override
    public final void onEvent(Object value) {
        // Non-Long values throw ClassCastException.
        NLoggerIniter.logSwitchOff((Long) value);
    }
}
