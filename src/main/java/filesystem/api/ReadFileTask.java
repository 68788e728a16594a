/*
 * Reads a file off the calling thread and sends its content to the callback id captured at
 * construction. Without an encoding, the raw bytes go out as NO_WRAP base64 text marked with
 * dataType "base64". With an encoding, the first result string is sent.
 */
package filesystem.api;

import android.text.TextUtils;
import android.util.Base64;

import app.core.swan.framework.api.result.ApiResult2;
import app.core.swan.framework.file.FileResult;

import org.json.JSONException;
import org.json.JSONObject;

public class ReadFileTask implements Runnable {
    public final FileSystemApi fileSystemApi;
    public final String callbackId;
    public final String filePath;
    public final String encoding;

    public ReadFileTask(FileSystemApi fileSystemApi, String filePath, String encoding) {
        this.fileSystemApi = fileSystemApi;
        this.callbackId = FileSystemApi.getCallbackId(fileSystemApi);
        this.filePath = filePath;
        this.encoding = encoding;
    }

    @Override
    public void run() {
        FileResult fileResult = FileSystemApi.getFileManager(fileSystemApi).readFile(filePath, encoding, false);
        JSONObject data = new JSONObject();
        try {
            // An empty encoding selects binary output. For example, the bytes {0x68, 0x69} become
            // data "aGk=" with dataType "base64".
            if (TextUtils.isEmpty(encoding)) {
                if (fileResult.bytes == null) {
                    // Replacing null with an empty array keeps encodeToString from receiving null,
                    // so a failed read sends data "".
                    fileResult.bytes = new byte[0];
                }
                data.put(FileSystemApi.DATA_KEY, Base64.encodeToString(fileResult.bytes, Base64.NO_WRAP));
                data.put(FileSystemApi.DATA_TYPE, FileSystemApi.BASE64);
            } else {
                // With an encoding, a null result drops the data key, because put with null
                // removes it.
                data.put(FileSystemApi.DATA_KEY, fileResult.result != null ? fileResult.result.get(0) : null);
            }
        } catch (JSONException ignored) {
        }
        // The data object is sent even when the code reports a failure.
        fileSystemApi.invokeCallback(callbackId, new ApiResult2(fileResult.code, fileResult.message, data));

    }
}
