/*
 * Receives one service's answer for a RouteTask, stores it under that service's key in the task's
 * answer object, and releases one count of the task's latch.
 */
package service.router;

import app.cloud.control.service.RouteCallback;
import app.settings.DebugFlags;

import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultCallback implements RouteCallback {

    private final CountDownLatch latch;
    private final RouteTask task;
    private final String key;

    public ResultCallback(RouteTask task, String key, CountDownLatch latch) {
        this.task = task;
        this.key = key;
        this.latch = latch;
    }

    @Override
    public void onResult(JSONObject result) {
        // A null answer stores nothing but still counts down, so the task's wait is not held for
        // it.
        if (result != null) {
            try {
                task.serviceData.put(key, result);
            } catch (JSONException e) {
                if (DebugFlags.isDebug()) {
                    String msg =
                            "routeServiceData back json is error" + e.toString();
                }
            }
        }
        latch.countDown();
    }
}
