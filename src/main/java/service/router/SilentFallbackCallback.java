/*
 * Callback that RouteTask uses for flagged services when request data is null; onResult ignores
 * every answer.
 */
package service.router;

import app.cloud.control.service.RouteCallback;

import org.json.JSONObject;

public class SilentFallbackCallback implements RouteCallback {

    /**
     * 没有数据处理
     */
    private final RouteTask task;

    public SilentFallbackCallback(RouteTask task) {
        this.task = task;
    }

    @Override
    public void onResult(JSONObject result) {}
}
