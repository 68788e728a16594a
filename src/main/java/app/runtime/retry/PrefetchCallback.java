/*
 * Callback that, when processed, runs a prefetch on its runtime for the stored URL and prefetch
 * event.
 */
package app.runtime.retry;

import app.core.base.BaseComponent;
import com.baidu.swan.apps.core.prefetch.PrefetchEvent;

public class PrefetchCallback extends BaseComponent{
    public final LiteRuntime liteRuntime;
    public final String url;
    public final PrefetchEvent event;
    public PrefetchCallback(LiteRuntime liteRuntime, String url, PrefetchEvent event) {
        this.liteRuntime = liteRuntime;
        this.url = url;
        this.event = event;
    }

    @Override
    public void process(String appKey) {
        // The slave route event and launch flag are read from the runtime when process runs, not
        // when the callback is built.
        LiteRuntime.prefetch(liteRuntime, url, event, LiteRuntime.getSlaveRouteEvent(liteRuntime),
                liteRuntime.getLaunchFlag());
        LiteRuntime.isLaunchLightFrame();
    }
}
