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
        // The listener's layerType value is sent as the result code, and only 0 counts as
        // completed.
        int code = layerType;
        final String msg = code == 0 ? "draw completed" : "draw failed";
        drawTask.canvasApi.sendResult(drawTask.callbackId, new ApiResult2(code, msg));
    }
}
