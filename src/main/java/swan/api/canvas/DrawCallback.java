package swan.api.canvas;

import com.baidu.swan.apps.canvas.view.CanvasView;

import app.core.swan.framework.api.result.ApiResult2;

public class DrawCallback implements CanvasView.LayerTypeListener {
    final DrawTask drawTask;

    public DrawCallback(DrawTask drawTask) {
        this.drawTask = drawTask;
    }

    @Override
    public void onLayerTypeChanged(int layerType) {
        // The layer type change marks the draw as done, so the result code is 0 (completed)
        // whatever the layer type is.
        int code = 0;
        final String msg = code == 0 ? "draw completed" : "draw failed";
        drawTask.canvasApi.sendResult(drawTask.callbackId, new ApiResult2(code, msg));
    }
}
