/*
 * Host upload hooks that report cache size for a context and upload one path or a JSONArray of
 * files, answering through a String callback. The constants are shared key strings.
 */
package app.host.api;

import android.content.Context;

import org.json.JSONArray;

import app.home.launch.callback.ResultCallback;

public interface FileUploader {

    long getCacheSize(Context context);

    void uploadFile(Context context, String path, ResultCallback<String> callback);

    void uploadFiles(Context context, JSONArray files, ResultCallback<String> callback);

    String FILE_ID = "fileID";

    String TEMP_FILE_URL = "tempFileURL";

    String STATUS = "status";

}
