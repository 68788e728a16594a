package app.host.api;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.util.HashMap;

/**
 * An interface for uploading images and files, with optional tagging and callback handling.
 */
public interface ImageUploader {

    /**
     * Uploads a bitmap with the given post data.
     *
     * @param bitmap The bitmap to upload.
     * @param postData A map containing post data parameters.
     * @param postDataColumns An array of files sent with the post data.
     * @param callback A callback to receive the upload result.
     */
    void uploadBitmaps(Bitmap bitmap, HashMap<String, String> postData, File[] postDataColumns, UploadCallback callback);

    /**
     * Uploads a file with the given post data.
     *
     * @param postData A map containing post data parameters.
     * @param file The file to upload.
     * @param callback A callback to receive the upload result.
     */
    void uploadFile(HashMap<String, String> postData, File file, UploadCallback callback);

    /**
     * Uploads a file with the given post data and tag.
     *
     * @param postData A map containing post data parameters.
     * @param file The file to upload.
     * @param callback A callback to receive the upload result.
     * @param tag A tag to identify the upload.
     */
    void uploadFileWithTag(HashMap<String, String> postData, File file, UploadCallback callback, String tag);

    /**
     * Uploads an image.
     *
     * @param context The context in which the upload is performed.
     * @param file The file to upload.
     * @param tag A tag to identify the upload.
     * @param postData The post data.
     */
    void uploadImage(Context context, String file, String tag, String postData);

    /**
     * Checks if there is an ongoing upload operation.
     *
     * @return true if an upload is in progress, false otherwise.
     */
    boolean isUploading();

    /**
     * A callback interface for receiving the result of an upload operation.
     */
    interface UploadCallback {
        /**
         * Called when the upload operation is complete.
         *
         * @param result The result of the upload operation.
         */
        void onResult(String result);
    }
}
