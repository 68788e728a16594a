/*
 * Applies new insert-style params to an existing canvas component and forwards its update result;
 * a missing component gives 1001.
 */
package swan.api.canvas;

import app.log.SwanLog;
import app.core.swan.framework.api.result.ApiResult2;
import app.canvas.model.CanvasInsertParams;
import app.component.base.ComponentResult;
import app.component.components.canvas.CanvasComponent;
import app.component.container.ComponentManager;

public class UpdateTask implements Runnable {
    final CanvasApi2 canvasApi;
    final CanvasInsertParams params;
    final String callbackId;

    public UpdateTask(CanvasApi2 canvasApi, CanvasInsertParams params, String callbackId) {
        this.canvasApi = canvasApi;
        this.params = params;
        this.callbackId = callbackId;
    }

    @Override
    public void run() {
        CanvasComponent component = (CanvasComponent) ComponentManager.getComponent(params);
        if (component == null) {
            final String msg = "#update - cannot find component";
            SwanLog.error(CanvasApi2.TAG, msg);
            canvasApi.sendResult(callbackId, new ApiResult2(1001, msg));
            return;
        }

        // The touch setting follows the new params before update runs. The flag passed to
        // setInterceptTouchEvent is true only when the canvas is not hidden and gestures are
        // enabled: hidden=false with gestureEnabled=true gives true, and hidden=true gives false
        // whatever gestureEnabled is.
        component.canvasView.setInterceptTouchEvent(!params.hidden && params.gestureEnabled);

        ComponentResult result = component.update(params);
        canvasApi.sendResult(callbackId, new ApiResult2(result.code, result.message));
    }
}
