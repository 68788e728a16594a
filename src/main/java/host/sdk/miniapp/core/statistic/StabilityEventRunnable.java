/*
 * Fills in, logs and reports an event payload under "671"; an empty session id takes the current
 * app's launch id first.
 */
package host.sdk.miniapp.core.statistic;

import android.text.TextUtils;

import app.log.SwanLog;
import app.runtime.SwanAppController;
import app.game.factory.SwanServiceLocator;
import app.stats.event.EventPayload;

import org.json.JSONObject;

public class StabilityEventRunnable implements Runnable {

    public final EventPayload payload;
    public final long time;
    public final Exception exception;

    public StabilityEventRunnable(EventPayload payload, long time, Exception exception) {
        this.payload = payload;
        this.time = time;
        this.exception = exception;
    }

    @Override
    public void run() {
        if (TextUtils.isEmpty(payload.getSessionId())) {
            payload.setSessionId(SwanAppController.getInstance().getSwanApp()
                    .getAppInfo().getLaunchId());
        }
        // Configuring happens before toJson so its changes appear in the reported JSON.
        SwanServiceLocator.getUploadStateHandler().configure(payload);
        JSONObject event = payload.toJson();
        SwanLog.debug("SwanAppUBCStatistic", "671 event=" + event.toString());
        // The time and exception given to the constructor are only logged, not added to the
        // reported event.
        SwanLog.error("SwanAppUBCStatistic", "稳定性打点 发生时间=" + time, exception);
        ErrorReporter.report("671", event);
    }
}
