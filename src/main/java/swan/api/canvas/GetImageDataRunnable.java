/*
 * Second step of getImageData: reads the pixel data from the view found by GetImageDataTask and
 * sends it as the callback result, always with code 0.
 */
package swan.api.canvas;

import com.baidu.swan.apps.canvas.view.CanvasView;

import app.core.swan.framework.api.result.ApiResult2;
import org.json.JSONObject;

public class GetImageDataRunnable implements Runnable {
    final GetImageDataTask task;
    final CanvasView view;

    public GetImageDataRunnable(GetImageDataTask task, CanvasView view) {
        this.task = task;
        this.view = view;
    }

    @Override
    public void run() {
        JSONObject imageDataJson = task.params.getImageData(view);
        task.canvasApi.sendResult(task.callbackId, new ApiResult2(0, imageDataJson));
    }
}
