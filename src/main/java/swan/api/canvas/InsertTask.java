/*
 * Creates a new CanvasComponent from the API's context and the insert params, inserts it, and
 * forwards the ComponentResult code and message to the page's callback.
 */
package swan.api.canvas;

import app.core.swan.framework.api.result.ApiResult2;
import app.canvas.model.CanvasInsertParams;
import app.component.base.ComponentResult;
import app.component.components.canvas.CanvasComponent;

public class InsertTask implements Runnable {
    final CanvasApi2 canvasApi;
    final CanvasInsertParams params;
    final String callbackId;

    public InsertTask(CanvasApi2 canvasApi, CanvasInsertParams params, String callbackId) {
        this.canvasApi = canvasApi;
        this.params = params;
        this.callbackId = callbackId;
    }

    @Override
    public void run() {
        CanvasComponent component = new CanvasComponent(CanvasApi2.getContext(canvasApi), params);
        ComponentResult result = component.insert();

        // Both success and failure come from insert(); this task adds no code of its own.
        canvasApi.sendResult(callbackId, new ApiResult2(result.code, result.message));
    }
}
