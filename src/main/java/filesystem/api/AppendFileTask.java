/*
 * Appends text or decoded bytes to a file off the calling thread, then reports FileManager's code
 * and message to the callback. FileSystemApi.appendFile builds the task after it has stored the
 * request's cb value, so the constructor copies that id.
 */
package filesystem.api;


import app.core.swan.framework.api.result.ApiResult2;
import app.core.swan.framework.file.FileResult;

public class AppendFileTask implements Runnable {
    public final FileSystemApi fileSystemApi;
    public final String callbackId;
    public final String filePath;
    public final String data;
    /**
     * Null unless the request's __dataType was exactly "base64"; in that case it holds the decoded
     * bytes and data keeps the original base64 text.
     */
    public final byte[] bytes;
    public final String encoding;

    public AppendFileTask(FileSystemApi fileSystemApi, String filePath, String data, byte[] bytes, String encoding) {
        this.fileSystemApi = fileSystemApi;
        this.callbackId = FileSystemApi.getCallbackId(fileSystemApi);
        this.filePath = filePath;
        this.data = data;
        this.bytes = bytes;
        this.encoding = encoding;
    }

    @Override
    public void run() {
        // Decoded bytes, when there are any, win over the string data. The trailing false marks this
        // as the async call.
        FileResult fileResult = FileSystemApi.getFileManager(fileSystemApi).appendFile(filePath, bytes != null ? bytes : data, encoding, false);
        // Only the code and message are sent back; an append returns no data object.
        fileSystemApi.invokeCallback(callbackId, new ApiResult2(fileResult.code, fileResult.message));

    }
}
