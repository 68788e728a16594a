/*
 * Removes a directory off the calling thread, recursive or not as the request asked, and reports
 * FileManager's code and message to the callback id captured at construction.
 */
package filesystem.api;

import app.core.swan.framework.api.result.ApiResult2;
import app.core.swan.framework.file.FileResult;

public class RmdirTask implements Runnable {
    public final FileSystemApi fileSystemApi;
    public final String callbackId;
    public final String dirPath;
    public final boolean recursive;

    public RmdirTask(FileSystemApi fileSystemApi, String dirPath, boolean recursive) {
        this.fileSystemApi = fileSystemApi;
        this.callbackId = FileSystemApi.getCallbackId(fileSystemApi);
        this.dirPath = dirPath;
        this.recursive = recursive;
    }

    @Override
    public void run() {
        // recursive is false when the request omitted it. The trailing false marks the async form,
        // while rmdirSync passes true.
        FileResult fileResult = FileSystemApi.getFileManager(fileSystemApi).rmdir(dirPath, recursive, false);
        fileSystemApi.invokeCallback(callbackId, new ApiResult2(fileResult.code, fileResult.message));


    }
}
