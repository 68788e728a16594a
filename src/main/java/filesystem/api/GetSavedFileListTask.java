/*
 * Fetches the saved-file list off the calling thread and sends it to the callback as {"fileList":
 * [...]}. Each entry holds createTime, filePath and size, and the data travels with FileManager's
 * code and message. The callback id is copied in the constructor, which
 * FileSystemApi.getSavedFileList runs right after storing cb.
 */
package filesystem.api;

import app.core.swan.framework.api.result.ApiResult2;
import app.core.swan.framework.file.FileInfo;
import app.core.swan.framework.file.FileResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetSavedFileListTask implements Runnable {
    public final FileSystemApi fileSystemApi;
    public final String callbackId;

    public GetSavedFileListTask(FileSystemApi fileSystemApi) {
        this.fileSystemApi = fileSystemApi;
        this.callbackId = FileSystemApi.getCallbackId(fileSystemApi);
    }

    @Override
    public void run() {
        FileResult fileResult = FileSystemApi.getFileManager(fileSystemApi).getSavedFileList();
        if (fileResult.fileList != null) {
            fileResult.fileList.size();
        }
        JSONObject data = new JSONObject();
        try {
            JSONArray json = new JSONArray();
            // A null fileList yields an empty array, so the fileList key is still present in the
            // callback data.
            if (fileResult.fileList != null) {
                for (FileInfo file : fileResult.fileList) {
                    JSONObject fileItem = new JSONObject();
                    // The entry keys come from FileSystemApi constants, so changing those
                    // constants changes the response shape.
                    fileItem.put(FileSystemApi.CREATE_TIME, file.createTime);
                    fileItem.put(FileSystemApi.FILE_PATH_KEY, file.filePath);
                    fileItem.put(FileSystemApi.SIZE, file.size);
                    json.put(fileItem);
                }
            }
            data.put(FileSystemApi.FILE_LIST, json);
        } catch (JSONException ignored) {

        }
        // Data is sent even when the code reports a failure.
        fileSystemApi.invokeCallback(callbackId, new ApiResult2(fileResult.code, fileResult.message, data));

    }
}
