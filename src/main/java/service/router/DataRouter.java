/*
 * Starts an asynchronous routing run for each request and holds what those runs leave behind.
 * route copies the request's data, header, extras, flags and config into a RouteTask and submits
 * it to TaskExecutor. That task installs a fresh answer object through setServiceData and adds
 * failure messages through appendResultTo, which getResult reads back.
 */
package service.router;

import app.cloud.control.service.model.RequestConfig;
import app.cloud.control.service.model.RouteRequest;
import app.zenvenia.TaskExecutor;
import swan.api.annotation.keep.KeepAnnotation;

import java.util.HashMap;

import org.json.JSONObject;

@KeepAnnotation
public class DataRouter {

    public static final String ROUTER_NAME = "DataRouter";

    /**
     * Volatile so an object set on the task's thread is visible to other threads; each run
     * installs its own new object here.
     */
    public volatile JSONObject serviceData;
    public String resultBuffer;

    // 供同包中的任务与回调访问
    public static JSONObject getServiceData(DataRouter router) {
        return router.serviceData;
    }

    public static JSONObject setServiceData(DataRouter router, JSONObject data) {
        router.serviceData = data;
        return data;
    }

    public static void appendResultTo(DataRouter router, String result) {
        router.appendResult(result);
    }

    /**
     * A null request is ignored; otherwise the work is only queued, and this returns before any
     * service answers.
     */
    public void route(RouteRequest request) {
        if (request == null) {
            return;
        }

        JSONObject data = request.getData();
        JSONObject header = request.getHeader();
        HashMap<String, Object> extras = request.getExtras();
        HashMap<String, Boolean> flags = request.getFlags();
        RequestConfig config = request.getConfig();

        RouteTask task =
                new RouteTask(
                        this, data, extras, header, config, flags, request);

        TaskExecutor.execute(task, "routeServiceData", 0);
    }

    private void appendResult(String result) {
        // A null result is concatenated as the text "null", since Java string concatenation
        // renders null that way.
        resultBuffer = (resultBuffer == null ? "" : resultBuffer) + result;
    }

    public String getResult() {
        return resultBuffer == null ? "" : resultBuffer;
    }
}
