/*
 * Declares the contract for file upload work: requesting an upload for a package, letting the user
 * choose a file with or without form and user data, and saving or checking file bytes described by
 * a FileInfo.
 */
package app.fileupload;

import android.content.Context;

import org.json.JSONObject;

import app.file.FileInfo;

public interface FileUploadBridge {
    interface UploadResultCallback {
        void onResult(JSONObject result, String error);
    }

    void requestFileUpload(String packageName, UploadResultCallback callback);

    void chooseFile(Context context, String uploadId, String packageName, UploadResultCallback callback);

    void chooseFileWithOptions(Context context, String uploadId, String packageName, String formData, String userData, UploadResultCallback callback);

    boolean saveFile(byte[] fileData, FileInfo fileInfo, boolean overwrite);

    boolean validateFile(String fileName, FileInfo fileInfo, String infoTag);
}
