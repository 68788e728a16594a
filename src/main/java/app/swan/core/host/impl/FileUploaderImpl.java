package app.swan.core.host.impl;

import android.content.Context;
import app.home.launch.callback.ResultCallback;
import app.host.api.FileUploader;
import org.json.JSONArray;

/**
 * The host's own FileUploader: this host adds nothing of its own to it, so each call answers plainly.
 */
public class FileUploaderImpl implements FileUploader {
    @Override
    public long getCacheSize(Context context) {
        return 0;
    }

    @Override
    public void uploadFile(Context context, String path, ResultCallback<String> callback) {
    }

    @Override
    public void uploadFiles(Context context, JSONArray files, ResultCallback<String> callback) {
    }
}
