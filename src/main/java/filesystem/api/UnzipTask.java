/*
 * Extracts the archive at zipFilePath into targetPath off the calling thread and reports
 * FileManager's code and message to the callback id captured at construction.
 */
package filesystem.api;

import app.core.swan.framework.api.result.ApiResult2;
import app.core.swan.framework.file.FileResult;

public class UnzipTask implements Runnable {
    public final FileSystemApi fileSystemApi;
    public final String callbackId;
    public final String zipFilePath;
    public final String targetPath;

    public UnzipTask(FileSystemApi fileSystemApi, String zipFilePath, String targetPath) {
        this.fileSystemApi = fileSystemApi;
        this.callbackId = FileSystemApi.getCallbackId(fileSystemApi);
        this.zipFilePath = zipFilePath;
        this.targetPath = targetPath;
    }

    @Override
    public void run() {
        // unzip takes no sync flag, and this class has no synchronous counterpart.
        FileResult fileResult = FileSystemApi.getFileManager(fileSystemApi).unzip(zipFilePath, targetPath);
        fileSystemApi.invokeCallback(callbackId, new ApiResult2(fileResult.code, fileResult.message));

    }
}
