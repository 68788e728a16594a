/*
 * Deletes a file off the calling thread and reports FileManager's code and message to the callback
 * id captured at construction.
 */
package filesystem.api;

import app.core.swan.framework.api.result.ApiResult2;
import app.core.swan.framework.file.FileResult;

public class UnlinkTask implements Runnable {
    public final FileSystemApi fileSystemApi;
    public final String callbackId;
    public final String filePath;

    public UnlinkTask(FileSystemApi fileSystemApi, String filePath) {
        this.fileSystemApi = fileSystemApi;
        this.callbackId = FileSystemApi.getCallbackId(fileSystemApi);
        this.filePath = filePath;
    }

    @Override
    public void run() {
        // The false here marks the async form; unlinkSync passes true for the same delete.
        FileResult fileResult = FileSystemApi.getFileManager(fileSystemApi).unlink(filePath, false);
        fileSystemApi.invokeCallback(callbackId, new ApiResult2(fileResult.code, fileResult.message));

    }
}
