/*
 * Copies srcPath to destPath off the calling thread and reports FileManager's code and message to
 * the callback id captured at construction.
 */
package filesystem.api;

import app.core.swan.framework.api.result.ApiResult2;
import app.core.swan.framework.file.FileResult;

public class CopyFileTask implements Runnable {
    public final FileSystemApi fileSystemApi;
    public final String callbackId;
    public final String srcPath;
    public final String destPath;

    public CopyFileTask(FileSystemApi fileSystemApi, String srcPath, String destPath) {
        this.fileSystemApi = fileSystemApi;
        this.callbackId = FileSystemApi.getCallbackId(fileSystemApi);
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    @Override
    public void run() {
        // The false here marks the async form; copyFileSync passes true for the same copy.
        FileResult fileResult = FileSystemApi.getFileManager(fileSystemApi).copyFile(srcPath, destPath, false);
        fileSystemApi.invokeCallback(callbackId, new ApiResult2(fileResult.code, fileResult.message));

    }
}
