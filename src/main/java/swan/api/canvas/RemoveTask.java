/*
 * Removes an existing canvas component: the component is looked up from the params, and its
 * remove() result is forwarded as the callback result.
 */
package swan.api.canvas;

import app.log.SwanLog;
import app.core.swan.framework.api.result.ApiResult2;
import app.canvas.model.CanvasInsertParams;
import app.component.base.ComponentResult;
import app.component.components.canvas.CanvasComponent;
import app.component.container.ComponentManager;

public class RemoveTask implements Runnable {
    final CanvasApi2 canvasApi;
    final CanvasInsertParams params;
    final String callbackId;

    public RemoveTask(CanvasApi2 canvasApi, CanvasInsertParams params, String callbackId) {
        this.canvasApi = canvasApi;
        this.params = params;
        this.callbackId = callbackId;
    }

    @Override
    public void run() {
        CanvasComponent component = (CanvasComponent) ComponentManager.getComponent(params);
        // A lookup miss ends the call with 1001; this is the only place a remove request is
        // checked against existing components.
        if (component == null) {
            final String msg = "#remove - cannot find component";
            SwanLog.error(CanvasApi2.TAG, msg);
            canvasApi.sendResult(callbackId, new ApiResult2(1001, msg));
            return;
        }

        ComponentResult result = component.remove();
        canvasApi.sendResult(callbackId, new ApiResult2(result.code, result.message));
    }
}
