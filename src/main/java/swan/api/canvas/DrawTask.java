/*
 * Runs a drawCanvas request: finds the canvas component matching the params and hands it the draw
 * together with a DrawCallback, which reports to the page once the canvas view signals a layer
 * type change.
 */
package swan.api.canvas;

import app.log.SwanLog;
import app.core.swan.framework.api.result.ApiResult2;
import app.canvas.model.CanvasDrawParams;
import app.component.components.canvas.CanvasComponent;
import app.component.container.ComponentManager;

public class DrawTask implements Runnable {
    /**
     * canvasApi and callbackId are read by DrawCallback when it sends the result.
     */
    final CanvasApi2 canvasApi;
    final String callbackId;
    final CanvasDrawParams params;

    public DrawTask(CanvasApi2 canvasApi, CanvasDrawParams params, String callbackId) {
        this.canvasApi = canvasApi;
        this.params = params;
        this.callbackId = callbackId;
    }

    @Override
    public void run() {
        CanvasComponent component = (CanvasComponent) ComponentManager.getComponent(params);
        // A missing component ends the call here with 1001; otherwise this method sends no result
        // itself.
        if (component == null) {
            final String msg = "#draw - cannot find component";
            SwanLog.error(CanvasApi2.TAG, msg);
            canvasApi.sendResult(callbackId, new ApiResult2(1001, msg));
            return;
        }

        component.draw(params, new DrawCallback(this));
    }
}
