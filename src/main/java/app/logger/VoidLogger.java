/*
 * Singleton dispatcher listener that forwards each event to NLoggerIniter.logSwitchOn.
 */
package app.logger;

import app.log2.EventDispatcher;
import com.baidu.kc.nlogger.NLoggerIniter;

public final class VoidLogger implements EventDispatcher.Listener {
    public static final VoidLogger INSTANCE = new VoidLogger();

    private VoidLogger() {
    }

    @Override
    public final void onEvent(Object value) {
        // Only null passes the Void cast; any other value throws ClassCastException.
        NLoggerIniter.logSwitchOn((Void) value);
    }
}
