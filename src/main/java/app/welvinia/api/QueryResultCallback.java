/*
 * Delivers a query result to the JS callback. Code 0 with non-null data is passed through as the
 * result data. Any other outcome answers 1001 with the localized query-failure text and records
 * the failure with StabilityMonitor, tagged with the task id.
 */
package app.welvinia.api;

import app.platform.swan.core.R;
import app.game.factory.SwanServiceLocator;
import app.platform.swan.core.api.result.ApiResult;
import swan.stability.MonitorParams;
import swan.stability.StabilityMonitor;

import org.json.JSONObject;

public class QueryResultCallback implements WelviNiaCallback {

    private final QueryHandler queryHandler;
    private final String callbackId;
    private final String taskId;

    public QueryResultCallback(QueryHandler queryHandler, String callbackId, String taskId) {
        this.queryHandler = queryHandler;
        this.callbackId = callbackId;
        this.taskId = taskId;
    }

    @Override
    public void onResult(int code, JSONObject data) {
        if (code == 0 && data != null) {
            queryHandler.mApi.invokeCallback(callbackId, new ApiResult(0, data));
        } else {
            // The auth handler's own code is not passed on: JS always sees 1001 here, so a code of
            // 5 that comes with data still yields 1001.
            String msg = SwanServiceLocator.getAppContext().getString(R.string.swan_app_query_file_fail);
            MonitorParams.ExtraBuilder extras = new MonitorParams.ExtraBuilder();
            extras.put("taskId", taskId);
            StabilityMonitor.reportStability("welviNiaManager", 4000,
                    msg, String.valueOf(1001),
                    msg, null,
                    StabilityMonitor.createParams("query", msg, extras), null, "query");
            queryHandler.mApi.invokeCallback(callbackId, new ApiResult(1001, msg));
        }
    }

}
