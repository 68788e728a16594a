/*
 * Lists a directory off the calling thread and sends the entry names to the callback as {"files":
 * [...]}, with FileManager's code and message. The callback id is copied in the constructor, when
 * the task is built.
 */
package filesystem.api;

import app.core.swan.framework.api.result.ApiResult2;
import app.core.swan.framework.file.FileResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReaddirTask implements Runnable {
    public final FileSystemApi fileSystemApi;
    public final String callbackId;
    public final String dirPath;

    public ReaddirTask(FileSystemApi fileSystemApi, String dirPath) {
        this.fileSystemApi = fileSystemApi;
        this.callbackId = FileSystemApi.getCallbackId(fileSystemApi);
        this.dirPath = dirPath;
    }

    @Override
    public void run() {
        FileResult fileResult = FileSystemApi.getFileManager(fileSystemApi).readdir(dirPath, false);
        JSONObject data = new JSONObject();
        try {
            JSONArray fileJsonArray = new JSONArray();
            // A null result still produces "files": [], the same shape readdirSync returns.
            if (fileResult.result != null) {
                for (String item : fileResult.result) {
                    fileJsonArray.put(item);
                }
            }
            data.put(FileSystemApi.FILES, fileJsonArray);
        } catch (JSONException ignored) {

        }
        // The entries are sent as FileManager returned them; no sorting or filtering happens here.
        fileSystemApi.invokeCallback(callbackId, new ApiResult2(fileResult.code, fileResult.message, data));

    }
}
