/*
 * Removes a saved file off the calling thread and reports FileManager's code and message to the
 * callback id captured at construction.
 */
package filesystem.api;

import app.core.swan.framework.api.result.ApiResult2;
import app.core.swan.framework.file.FileResult;

public class RemoveSavedFileTask implements Runnable {
    public final FileSystemApi fileSystemApi;
    public final String callbackId;
    public final String filePath;

    public RemoveSavedFileTask(FileSystemApi fileSystemApi, String filePath) {
        this.fileSystemApi = fileSystemApi;
        this.callbackId = FileSystemApi.getCallbackId(fileSystemApi);
        this.filePath = filePath;
    }

    @Override
    public void run() {
        // removeSavedFile takes no sync flag, unlike unlink and the other FileManager calls made
        // from the tasks.
        FileResult fileResult = FileSystemApi.getFileManager(fileSystemApi).removeSavedFile(filePath);
        fileSystemApi.invokeCallback(callbackId, new ApiResult2(fileResult.code, fileResult.message));

    }
}
