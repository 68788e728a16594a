/*
 * Callback that RouteTask uses for flagged services when request data exists; onResult ignores
 * every answer.
 */
package service.router;

import app.cloud.control.service.RouteCallback;

import org.json.JSONObject;

public class SilentCallback implements RouteCallback {

    /**
     * 没有数据处理，直接丢弃
     */
    private final RouteTask task;

    public SilentCallback(RouteTask task) {
        this.task = task;
    }
    @Override
    public void onResult(JSONObject result) {}
}
