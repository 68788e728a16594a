/*
 * Creates a directory off the calling thread, optionally with missing parents when recursive is
 * true, and reports FileManager's code and message to the callback id captured at construction.
 */
package filesystem.api;

import app.core.swan.framework.api.result.ApiResult2;
import app.core.swan.framework.file.FileResult;

public class MkdirTask implements Runnable {
    public final FileSystemApi fileSystemApi;
    public final String callbackId;
    public final String dirPath;
    public final boolean recursive;

    public MkdirTask(FileSystemApi fileSystemApi, String dirPath, boolean recursive) {
        this.fileSystemApi = fileSystemApi;
        this.callbackId = FileSystemApi.getCallbackId(fileSystemApi);
        this.dirPath = dirPath;
        this.recursive = recursive;
    }

    @Override
    public void run() {
        // recursive is the value mkdir read with optBoolean. The false here marks the async form;
        // mkdirSync passes true.
        FileResult fileResult = FileSystemApi.getFileManager(fileSystemApi).mkdir(dirPath, recursive, false);
        fileSystemApi.invokeCallback(callbackId, new ApiResult2(fileResult.code, fileResult.message));

    }
}
