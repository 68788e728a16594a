/*
 * Stats a path off the calling thread and sends the callback the stats JSON nested under "stats",
 * with FileManager's code and message, to the id captured at construction.
 */
package filesystem.api;

import app.core.swan.framework.api.result.ApiResult2;
import app.core.swan.framework.file.FileResult;

import org.json.JSONException;
import org.json.JSONObject;

public class StatTask implements Runnable {
    public final FileSystemApi fileSystemApi;
    public final String callbackId;
    public final String path;

    public StatTask(FileSystemApi fileSystemApi, String path) {
        this.fileSystemApi = fileSystemApi;
        this.callbackId = FileSystemApi.getCallbackId(fileSystemApi);
        this.path = path;
    }

    @Override
    public void run() {
        FileResult fileResult = FileSystemApi.getFileManager(fileSystemApi).stat(path, false);
        JSONObject data = new JSONObject();
        try {
            // Without stats the data object stays {}. statSync instead returns the stats JSON as
            // the data itself.
            if (fileResult.stats != null) {
                data.put(FileSystemApi.STATS, fileResult.stats.toJson());
            }
        } catch (JSONException ignored) {

        }
        fileSystemApi.invokeCallback(callbackId, new ApiResult2(fileResult.code, fileResult.message, data));


    }
}
