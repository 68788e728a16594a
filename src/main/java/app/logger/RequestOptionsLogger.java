/*
 * Singleton dispatcher listener that registers each event payload as a source through
 * NLoggerIniter$init$1.addSource.
 */
package app.logger;

import app.log2.EventDispatcher;
import app.logging.core.payload.RequestOptions;
import com.baidu.kc.nlogger.NLoggerIniter$init$1;

public final class RequestOptionsLogger implements EventDispatcher.Listener {
    public static final RequestOptionsLogger INSTANCE = new RequestOptionsLogger();

    private RequestOptionsLogger() {
    }
    @Override
    public final void onEvent(Object value) {
        // The value must be a RequestOptions or null; anything else throws ClassCastException
        // before addSource runs.
        NLoggerIniter$init$1.addSource((RequestOptions)value);
    }
}
