/*
 * Renames oldPath to newPath off the calling thread and reports FileManager's code and message to
 * the callback id captured at construction.
 */
package filesystem.api;

import app.core.swan.framework.api.result.ApiResult2;
import app.core.swan.framework.file.FileResult;

public class RenameTask implements Runnable {
    public final FileSystemApi fileSystemApi;
    public final String callbackId;
    public final String oldPath;
    public final String newPath;

    public RenameTask(FileSystemApi fileSystemApi, String oldPath, String newPath) {
        this.fileSystemApi = fileSystemApi;
        this.callbackId = FileSystemApi.getCallbackId(fileSystemApi);
        this.oldPath = oldPath;
        this.newPath = newPath;
    }

    @Override
    public void run() {
        // The false here marks the async form; renameSync passes true for the same rename.
        FileResult fileResult = FileSystemApi.getFileManager(fileSystemApi).rename(oldPath, newPath, false);
        fileSystemApi.invokeCallback(callbackId, new ApiResult2(fileResult.code, fileResult.message));

    }
}
