/*
 * First step of toTempFilePath: carries the chosen file name and the app from the API call, finds
 * the CanvasView for the params, and posts ToTempFilePathRunnable under the name "toTempFilePath"
 * to save it.
 */
package swan.api.canvas;

import com.baidu.swan.apps.canvas.view.CanvasView;

import app.home.launch.ThreadUtils;
import app.runtime.SwanApp;
import app.log.SwanLog;
import app.core.swan.framework.api.result.ApiResult2;
import app.canvas.model.ToTempFileParams;
import app.component.components.canvas.helper.CanvasViewHelper;

public class ToTempFilePathTask implements Runnable {
    final CanvasApi2 canvasApi;
    final ToTempFileParams params;
    final String callbackId;
    /**
     * tempPath already includes the ".jpg" or ".png" extension chosen from params.isJpg().
     */
    final String tempPath;
    final SwanApp app;

    public ToTempFilePathTask(CanvasApi2 canvasApi, ToTempFileParams params, String callbackId, String tempPath, SwanApp app) {
        this.canvasApi = canvasApi;
        this.params = params;
        this.callbackId = callbackId;
        this.tempPath = tempPath;
        this.app = app;
    }

    @Override
    public void run() {
        CanvasView view = CanvasViewHelper.getView(params);
        // Without a view the request ends with 201, and nothing is written.
        if (view == null) {
            final String msg = "#toTempFilePathcanvas view is null";
            SwanLog.error(CanvasApi2.TAG, msg);
            canvasApi.sendResult(callbackId, new ApiResult2(201, msg));
            return;
        }

        ThreadUtils.postNamed(new ToTempFilePathRunnable(this, view), CanvasApi2.TO_TEMP_FILE_PATH);
    }
}
