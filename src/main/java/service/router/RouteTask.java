/*
 * Runs one routing pass on a background thread. Each registered handler whose key appears in the
 * request data gets its slice of that data, and the answers are gathered into a new JSON object
 * shared with the DataRouter. A latch counts those keyed handlers, and a callback or a caught
 * exception releases each count. Flagged handlers whose key is missing are also called, but
 * nothing waits for them.
 */
package service.router;

import app.cloud.control.service.ServiceRegistry;
import app.cloud.control.service.handler.ServiceHandler;
import app.cloud.control.service.model.RequestConfig;
import app.cloud.control.service.model.RouteRequest;
import app.cloud.control.service.model.RouteResponse;
import app.cloud.control.service.model.ServiceRequest;
import app.cloud.control.service.report.ResultReporter;
import app.settings.DebugFlags;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class RouteTask implements Runnable {
    final JSONObject data;
    final JSONObject header;
    final HashMap extras;
    final RequestConfig config;
    final HashMap flags;
    final RouteRequest request;
    final DataRouter router;
    /** This run's answers by service; the router's own object is replaced by each later run. */
    volatile JSONObject serviceData;

    public RouteTask(
            DataRouter router,
            JSONObject data,
            HashMap extras,
            JSONObject header,
            RequestConfig config,
            HashMap flags,
            RouteRequest request) {
        this.router = router;
        this.data = data;
        this.extras = extras;
        this.header = header;
        this.config = config;
        this.flags = flags;
        this.request = request;
    }

    @Override
    public void run() {
        HashMap<String, ServiceHandler> handlers =
                ServiceRegistry.getInstance().getHandlers();

        // The latch is sized to the number of keys in data that have a registered handler. It is
        // zero when data is null, so the await returns at once.
        int expected = 0;
        for (String k : handlers.keySet()) {
            if (data != null && data.has(k)) {
                expected++;
            }
        }
        CountDownLatch latch = new CountDownLatch(expected);
        // The field and the router share this one object, so callbacks that write through the task
        // fill what the router exposes.
        serviceData = DataRouter.setServiceData(router, new JSONObject());

        for (Map.Entry<String, ServiceHandler> entry : handlers.entrySet()) {
            String key = entry.getKey();
            boolean containsKey = data != null ? data.has(key) : false;
            ServiceHandler handler = entry.getValue();
            Object extraInfo = extras.get(key);
            if (containsKey) {
                try {
                    // This local is the service's own sub-object, not the task's answer field;
                    // optJSONObject gives null when the value is not a JSON object.
                    JSONObject serviceData = data.optJSONObject(key);
                    // 逐个串行地把数据交给各服务处理
                    synchronized (DataRouter.class) {
                        // Holding DataRouter.class means keyed handle calls from different
                        // RouteTask instances never overlap.
                        handler.handle(new ServiceRequest(key,serviceData, header, extraInfo,config), new ResultCallback(this,key,latch));
                    }
                } catch (Exception e) {
                    // Releasing the count here keeps a failed handler from holding the wait until
                    // timeout; for example, with keys a and c counted as 2, a throwing and c
                    // answering ends the wait.
                    latch.countDown();
                    DataRouter.appendResultTo(router, e.getMessage());
                }
            } else {
                // Only keys missing from data with a true flag reach a handler here, with null
                // service data and a callback that drops the answer; no latch count covers them.
                Boolean flag = (Boolean) flags.get(key);
                if (flag != null && flag) {
                    try {
                        if (this.data != null) {
                            RequestConfig config = new RequestConfig();
                            config.setMode(3);
                            config.setOptions(31);
                            handler.handle(new ServiceRequest(key,null, header, extraInfo, config),new SilentCallback(this));
                        } else {
                            handler.handle(new ServiceRequest(key,null, header, extraInfo, this.config),new SilentFallbackCallback(this));
                        }
                    } catch (JSONException e1) {
                        DataRouter.appendResultTo(router, e1.getMessage());
                    }
                }
            }
        }

        try {
            // A timeout returns without error, so the response carries whatever answers had
            // arrived by then.
            latch.await(15, TimeUnit.SECONDS); //最多等待 15s
        } catch (InterruptedException e) {
            if (DebugFlags.isDebug()) {
                String msg = "processServiceData method need call " + " pelviBexUBCCallBack " + e.toString();
                e.printStackTrace();
            }
        }

        RouteResponse response = request.getResponse();
        response.setData(serviceData);

        ResultReporter resultReporter = new ResultReporter();
        resultReporter.report(response);
    }
}
