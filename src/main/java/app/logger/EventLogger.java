/*
 * Singleton dispatcher listener that hands each event to NLoggerIniter.logShutdown as a Session.
 */
package app.logger;

import app.log2.EventDispatcher;
import app.log2.Session;
import com.baidu.kc.nlogger.NLoggerIniter;

public final class EventLogger implements EventDispatcher.Listener {
    public static final EventLogger INSTANCE = new EventLogger();

    private EventLogger() {
    }

    @Override
    public final void onEvent(Object value) {
        // Non-Session values throw ClassCastException here.
        NLoggerIniter.logShutdown((Session) value);
    }
}
