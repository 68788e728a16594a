/*
 * Last step of the picture-upload chain: it takes the compressed file and hands it, with the
 * stored flag and callback, to the manager's AccountApi for a multipart upload.
 */
package app.account2;

import java.io.File;

import io.reactivex.rxjava3.functions.Consumer;

public class UploadFileConsumer implements Consumer {
    private final AuthRequestManager manager;
    private final boolean uploadFlag;
    private final AuthRequestManager.ResultCallback callback;

    public UploadFileConsumer(AuthRequestManager manager, boolean uploadFlag, AuthRequestManager.ResultCallback callback) {
        this.manager = manager;
        this.uploadFlag = uploadFlag;
        this.callback = callback;
    }

    @Override
    public void accept(Object o) throws Throwable {
        onFileReady((File) o);
    }

    public void onFileReady(File file) {
        // A null or missing file, such as the placeholder PathToFileFunction emits when
        // compression produced nothing, skips the upload and reports null.
        if (file != null && file.exists()) {
            AuthRequestManager.getApi(manager).uploadFile(file, uploadFlag, callback);
        } else {
            if (callback != null) callback.onResult(null);
        }
    }
}
