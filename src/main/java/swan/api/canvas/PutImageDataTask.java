/*
 * Validates the putImageData params first. A nonzero code from validate is sent back with its text
 * from getErrorMessage, and only a zero code posts PutImageDataRunnable to touch the view.
 */
package swan.api.canvas;

import app.home.launch.ThreadUtils2;
import app.core.swan.framework.api.result.ApiResult2;
import app.canvas.model.PutImageDataParams;

public class PutImageDataTask implements Runnable {
    final CanvasApi2 canvasApi;
    final PutImageDataParams params;
    final String callbackId;

    public PutImageDataTask(CanvasApi2 canvasApi, PutImageDataParams params, String callbackId) {
        this.canvasApi = canvasApi;
        this.params = params;
        this.callbackId = callbackId;
    }

    @Override
    public void run() {
        int code = params.validate();
        if (code != 0) {
            canvasApi.sendResult(callbackId, new ApiResult2(code, CanvasApi2.getErrorMessage(canvasApi, code)));
            return;
        }
        ThreadUtils2.post(new PutImageDataRunnable(this));
    }
}
