/*
 * Moves a temp file into saved storage off the calling thread and sends the callback
 * {"savedFilePath": ...} with FileManager's code and message. The callback id is copied in the
 * constructor.
 */
package filesystem.api;

import app.core.swan.framework.api.result.ApiResult2;
import app.core.swan.framework.file.FileResult;

import org.json.JSONException;
import org.json.JSONObject;

public class SaveFileTask implements Runnable {
    public final FileSystemApi fileSystemApi;
    public final String callbackId;
    public final String tempFilePath;
    /**
     * May be empty, because saveFile does not check it.
     */
    public final String filePath;

    public SaveFileTask(FileSystemApi fileSystemApi, String tempFilePath, String filePath) {
        this.fileSystemApi = fileSystemApi;
        this.callbackId = FileSystemApi.getCallbackId(fileSystemApi);
        this.tempFilePath = tempFilePath;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        FileResult fileResult = FileSystemApi.getFileManager(fileSystemApi).saveFile(tempFilePath, filePath, false);
        JSONObject data = new JSONObject();
        try {
            // The first result entry is the saved path. A null result makes put remove the key, so
            // the callback data is {}.
            data.put(FileSystemApi.SAVED_FILE_PATH, fileResult.result != null ? fileResult.result.get(0) : null);
        } catch (JSONException ignored) {

        }
        fileSystemApi.invokeCallback(callbackId, new ApiResult2(fileResult.code, fileResult.message, data));

    }
}
