/*
 * Writes text or decoded bytes to a file off the calling thread and reports FileManager's code and
 * message to the callback. The constructor copies the callback id, so writeFile must store cb
 * before it builds the task.
 */
package filesystem.api;


import app.core.swan.framework.api.result.ApiResult2;
import app.core.swan.framework.file.FileResult;

public class WriteFileTask implements Runnable {
    public final FileSystemApi fileSystemApi;
    public final String callbackId;
    public final String filePath;
    public final String data;
    /**
     * Null unless the request's __dataType was exactly "base64". In that case it holds the decoded
     * bytes, and data keeps the original text.
     */
    public final byte[] bytes;
    public final String encoding;

    public WriteFileTask(FileSystemApi fileSystemApi, String filePath, String data, byte[] bytes, String encoding) {
        this.fileSystemApi = fileSystemApi;
        this.callbackId = FileSystemApi.getCallbackId(fileSystemApi);
        this.filePath = filePath;
        this.data = data;
        this.bytes = bytes;
        this.encoding = encoding;
    }

    @Override
    public void run() {
        // The decoded bytes go to FileManager when there are any, the string data otherwise.
        FileResult fileResult = FileSystemApi.getFileManager(fileSystemApi).writeFile(false, filePath, bytes != null ? bytes : data,
                encoding);
        // Only the code and message are sent; a write returns no data object.
        fileSystemApi.invokeCallback(callbackId, new ApiResult2(fileResult.code, fileResult.message));

    }
}
