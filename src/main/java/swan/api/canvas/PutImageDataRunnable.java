/*
 * Final step of putImageData: pushes the validated layers into the matching CanvasView, requests a
 * redraw and reports success, or answers 201 when no view is found.
 */
package swan.api.canvas;

import com.baidu.swan.apps.canvas.view.CanvasView;

import app.log.SwanLog;
import app.core.swan.framework.api.result.ApiResult2;
import app.component.components.canvas.helper.CanvasViewHelper;

public class PutImageDataRunnable implements Runnable {
    final PutImageDataTask task;

    public PutImageDataRunnable(PutImageDataTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        CanvasView view = CanvasViewHelper.getView(task.params);
        if (view == null) {
            final String msg = "#putImageDatacanvas view is null";
            SwanLog.error(CanvasApi2.TAG, msg);
            task.canvasApi.sendResult(task.callbackId, new ApiResult2(201, msg));
            return;
        }

        // The layers are pushed before postInvalidate so that the redraw sees them, and isClear()
        // is passed along to pushLayers.
        view.pushLayers(task.params.getLayers(), task.params.isClear());
        view.postInvalidate();
        task.canvasApi.sendResult(task.callbackId, new ApiResult2(0, "putImageData success"));
    }
}
