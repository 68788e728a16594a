/*
 * Checks whether a path can be accessed, off the calling thread, and sends FileManager's code and
 * message to the callback id it copied when it was built.
 */
package filesystem.api;

import app.core.swan.framework.api.result.ApiResult2;
import app.core.swan.framework.file.FileResult;

public class AccessTask implements Runnable {
    public final FileSystemApi fileSystemApi;
    public final String callbackId;
    public final String path;

    public AccessTask(FileSystemApi fileSystemApi, String path) {
        this.fileSystemApi = fileSystemApi;
        this.callbackId = FileSystemApi.getCallbackId(fileSystemApi);
        this.path = path;
    }

    @Override
    public void run() {
        // The false here marks the async form; accessSync makes the same call with true.
        FileResult fileResult = FileSystemApi.getFileManager(fileSystemApi).access(path, false);
        fileSystemApi.invokeCallback(callbackId, new ApiResult2(fileResult.code, fileResult.message));


    }
}
