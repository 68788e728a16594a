/*
 * Singleton dispatcher listener that hands each event to NLoggerIniter.logStart as a Session.
 */
package app.logger;

import app.log2.EventDispatcher;
import app.log2.Session;
import com.baidu.kc.nlogger.NLoggerIniter;

public final class AltEventLogger implements EventDispatcher.Listener {
    public static final AltEventLogger INSTANCE = new AltEventLogger();

    private AltEventLogger() {
    }

    @Override
    public final void onEvent(Object value) {
        // Non-Session values throw ClassCastException here.
        NLoggerIniter.logStart((Session) value);
    }
}
