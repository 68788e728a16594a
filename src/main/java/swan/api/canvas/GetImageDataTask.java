/*
 * First step of getImageData: looks up the CanvasView for the params and, when one is found, posts
 * a GetImageDataRunnable under the name "getImageData" to read the pixels.
 */
package swan.api.canvas;

import com.baidu.swan.apps.canvas.view.CanvasView;

import app.home.launch.ThreadUtils;
import app.log.SwanLog;
import app.core.swan.framework.api.result.ApiResult2;
import app.canvas.model.CanvasGetImageDataParams;
import app.component.components.canvas.helper.CanvasViewHelper;

public class GetImageDataTask implements Runnable {
    final CanvasApi2 canvasApi;
    final String callbackId;
    final CanvasGetImageDataParams params;

    public GetImageDataTask(CanvasApi2 canvasApi, CanvasGetImageDataParams params, String callbackId) {
        this.canvasApi = canvasApi;
        this.params = params;
        this.callbackId = callbackId;
    }

    @Override
    public void run() {
        CanvasView view = CanvasViewHelper.getView(params);
        // A missing view ends the request with 201, and no pixel read is queued.
        if (view == null) {
            final String msg = "#getImageDatacanvas view is null";
            SwanLog.error(CanvasApi2.TAG, msg);
            canvasApi.sendResult(callbackId, new ApiResult2(201, msg));
            return;
        }

        ThreadUtils.postNamed(new GetImageDataRunnable(this, view), CanvasApi2.GET_IMAGE_DATA);
    }
}
