/*
 * Writes the canvas bitmap to the file name chosen in toTempFilePath and sends the page that path
 * as resolved by FileUtils.resolveTempPath against the app root.
 */
package swan.api.canvas;

import com.baidu.swan.apps.canvas.view.CanvasView;

import app.core.swan.framework.api.result.ApiResult2;
import app.file.FileUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ToTempFilePathRunnable implements Runnable {
    final ToTempFilePathTask task;
    final CanvasView view;

    public ToTempFilePathRunnable(ToTempFilePathTask task, CanvasView view) {
        this.task = task;
        this.view = view;
    }

    @Override
    public void run() {
        boolean result = task.params.saveBitmap(view, task.tempPath);
        JSONObject resultJson = new JSONObject();

        try {
            resultJson.putOpt("tempFilePath", FileUtils.resolveTempPath(task.tempPath, task.app.appRoot));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The path is sent whether or not saveBitmap succeeded; only the code tells the cases
        // apart, 0 on success and 1001 on failure.
        int errorCode = result ? 0 : 1001;

        task.canvasApi.sendResult(task.callbackId, new ApiResult2(errorCode, resultJson));
    }
}
