/*
 * Serves a WebView file chooser request. It reads the accept types, builds a system chooser that
 * offers a gallery or document picker plus camera, camcorder or recorder capture, asks for camera
 * and storage permissions when needed, and starts the chooser through the controller's activity
 * result dispatcher. FileUploadResultCallback carries the result back, and it becomes an array of
 * Uris passed to the stored ValueCallback, or null on cancel or failure. The fields hold
 * per-request state: the callback, the params, the accept flags set by parseAcceptTypes and the
 * camera output path. A new request overwrites all of them.
 */
package app.fileupload;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.baidu.webkit.sdk.Log;
import com.baidu.webkit.sdk.WebChromeClient;

import app.AppConfig;
import com.baidu.searchbox.process.ipc.delegate.activity.ActivityResultDispatcher;
import com.baidu.searchbox.process.ipc.delegate.activity.ActivityResultListener;
import app.frame.ActivityListener;
import app.permission.PermissionCallback;
import app.permission.PermissionRequester;
import app.runtime.SwanAppController;
import app.util.FileUtils;

import java.io.File;
import java.util.ArrayList;

public class FileUploadHandler {
    public static final String TAG = "SwanAppFileUploadHandler";
    public static final String IMAGE_MIME_PREFIX = "image/";
    public static final String VIDEO_MIME_PREFIX = "video/";
    public static final String AUDIO_MIME_PREFIX = "audio/";
    public static final String ANY_MIME_TYPE = "*/*";
    public static final String FILE_PROVIDER_SUFFIX = ".fileprovider";
    public static final String JPG_EXTENSION = ".jpg";
    public static boolean debug = AppConfig.DEBUG;
    public Activity activity;
    public ValueCallback<Uri[]> filePathCallback;
    public WebChromeClient.FileChooserParams fileChooserParams;
    public boolean acceptImage;
    public boolean acceptVideo;
    public boolean acceptAudio;
    /**
     * Absolute path that the image capture intent asks the camera to write to.
     * createImageCaptureIntent sets it, and handleChooseResult reads it back when the result
     * carries no data or ClipData.
     */
    public String cameraFilePath;
    /**
     * parseAcceptTypes sets this to true on every successful parse, so storage permissions are
     * requested for every accepted request.
     */
    public boolean needStoragePermission;
    public boolean needCameraPermission;

    public FileUploadHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * Answers the stored callback with null, meaning nothing was chosen. It does nothing if no
     * callback has been stored yet.
     */
    private void cancelFileChooser() {
        if (this.filePathCallback != null) {
            this.filePathCallback.onReceiveValue(null);
        }
    }

    /**
     * Returns true on every path, so the request is treated as handled here. Each failure path
     * answers the callback with null instead of returning false.
     */
    public boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        if (filePathCallback == null || fileChooserParams == null) {
            cancelFileChooser();
            return true;
        } else {
            // Stored before parseAcceptTypes runs, because that method reads the params from this
            // field rather than from an argument.
            this.filePathCallback = filePathCallback;
            this.fileChooserParams = fileChooserParams;
            if (!this.parseAcceptTypes()) {
                cancelFileChooser();
                return true;
            } else {
                ArrayList<String> permissions = new ArrayList<>();
                if (this.needCameraPermission) {
                    permissions.add(Manifest.permission.CAMERA);
                }

                if (this.needStoragePermission) {
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }

                return this.requestPermissionsAndLaunch(permissions);
            }
        }
    }

    /**
     * Builds the chooser before asking for any permission, so a request that cannot be built is
     * cancelled without a prompt. An empty list launches at once; otherwise
     * FileUploadPermissionCallback continues the launch. From onShowFileChooser the list is never
     * empty, because storage is always added.
     */
    private boolean requestPermissionsAndLaunch(@NonNull ArrayList<String> permissions) {
        Intent intent = this.createChooserIntent();
        if (intent == null) {
            this.cancelFileChooser();
            return true;
        } else if (permissions.isEmpty()) {
            return this.startActivityForIntent(intent);
        } else {
            PermissionRequester.requestPermissions(
                this.activity,
                permissions.toArray(new String[0]),
                7202,
                new FileUploadHandler.FileUploadPermissionCallback(this, intent)
            );
            return true;
        }
    }

    /**
     * Registers the result listener on the dispatcher before starting, so the result is routed to
     * handleChooseResult. A missing activity listener or a thrown start answers the callback with
     * null. Always returns true.
     */
    private boolean startActivityForIntent(@NonNull Intent intent) {
        ActivityListener activityListener = SwanAppController.getInstance().getActivityListener();
        if (activityListener == null) {
            this.cancelFileChooser();
            return true;
        } else {
            ActivityResultDispatcher dispatcher = activityListener.getResultDispatcher();
            dispatcher.setResultListener(new FileUploadHandler.FileUploadResultCallback(this));

            try {
                dispatcher.startActivityForResult(intent);
            } catch (Exception e) {
                if (debug) {
                    Log.e(TAG, "startActivityForResult: " + e.getMessage());
                }

                this.cancelFileChooser();
            }

            return true;
        }
    }

    /**
     * Picks the result in this order: the intent's single data Uri, else the camera output file if
     * it exists, else every ClipData item from a multi-select. Example: a capture that returns no
     * intent data but wrote cameraFilePath yields one Uri for that file.
     */
    private void handleChooseResult(int resultCode, @Nullable Intent intent) {
        if (resultCode != Activity.RESULT_OK) {
            this.cancelFileChooser();
        } else {
            Uri takePhotoRet = null;
            // When only ClipData is present, getData() is null, so takePhotoRet stays null and the
            // ClipData branch below collects the items.
            if (intent != null && (intent.getData() != null || intent.getClipData() != null)) {
                takePhotoRet = intent.getData();
            } else if (!TextUtils.isEmpty(this.cameraFilePath) && new File(this.cameraFilePath).exists()) {
                try {
                    takePhotoRet = this.getCameraFileUri();
                } catch (Exception e) {
                    if (debug) {
                        Log.e(TAG, "handleChooseResult: ", e.getMessage());
                    }
                }
            }

            if (this.filePathCallback != null) {
                ArrayList<Uri> uris = new ArrayList<>();
                if (takePhotoRet != null) {
                    uris.add(takePhotoRet);
                } else if (intent != null && intent.getClipData() != null) {
                    ClipData clipData = intent.getClipData();

                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        uris.add(clipData.getItemAt(i).getUri());
                    }
                }

                // An empty list is sent as null rather than an empty array, which is the same
                // value used for cancellation.
                if (uris.isEmpty()) {
                    this.filePathCallback.onReceiveValue(null);
                } else {
                    this.filePathCallback.onReceiveValue(uris.toArray(new Uri[0]));
                }

                if (debug) {
                    Log.d(TAG, "handleChooseResult: " + uris);
                }
            }
        }
    }

    @Nullable
    private Intent createChooserIntent() {
        ArrayList<Intent> cameraIntents = this.createCaptureIntents();
        if (cameraIntents == null) {
            return null;
        } else {
            Intent galleryIntent;
            // When only images are accepted, the media store image picker is used. Any other mix
            // uses a document picker limited to openable content.
            if (this.acceptImage && !this.acceptAudio && !this.acceptVideo) {
                galleryIntent = new Intent(Intent.ACTION_PICK);
                galleryIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_MIME_PREFIX + '*');
            } else {
                galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
                galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
                String[] acceptTypes = this.fileChooserParams.getAcceptTypes();
                if (acceptTypes == null || acceptTypes.length == 0) {
                    return null;
                }

                if (acceptTypes.length == 1) {
                    galleryIntent.setType(acceptTypes[0]);
                } else {
                    galleryIntent.setType(ANY_MIME_TYPE);
                }

                galleryIntent.putExtra(Intent.EXTRA_MIME_TYPES, acceptTypes);
            }

            // Mode 1 turns on multi-select in the picker. Such results arrive as ClipData, which
            // handleChooseResult collects.
            if (this.fileChooserParams.getMode() == 1) {
                galleryIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }

            Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
            // Capture intents appear as extra entries beside the picker inside the system chooser.
            if (!cameraIntents.isEmpty()) {
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Intent[0]));
            }

            chooserIntent.putExtra(Intent.EXTRA_INTENT, galleryIntent);
            return chooserIntent;
        }
    }

    @Nullable
    private ArrayList<Intent> createCaptureIntents() {
        if (this.fileChooserParams != null && this.fileChooserParams.getAcceptTypes() != null) {
            ArrayList<Intent> intents = new ArrayList<>();
            if (this.acceptImage) {
                intents.add(this.createImageCaptureIntent());
            }

            if (this.acceptVideo) {
                intents.add(this.createVideoCaptureIntent());
            }

            if (this.acceptAudio) {
                intents.add(this.createAudioCaptureIntent());
            }

            return intents;
        } else {
            return null;
        }
    }

    private Intent createVideoCaptureIntent() {
        return new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
    }

    private Intent createAudioCaptureIntent() {
        return new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
    }

    /**
     * Each call picks a new millisecond-timestamp .jpg name under the app's folder and overwrites
     * cameraFilePath, so only the latest capture path is remembered.
     */
    private Intent createImageCaptureIntent() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String swanAppFolder = FileUtils.getAppFolder(SwanAppController.getInstance().getAppId());
        String imageFileName = System.currentTimeMillis() + JPG_EXTENSION;
        this.cameraFilePath = swanAppFolder + File.separator + imageFileName;
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, this.getCameraFileUri());
        // Grants the camera app read and write access to the output Uri.
        cameraIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return cameraIntent;
    }

    @Nullable
    private Uri getCameraFileUri() {
        if (this.activity != null && !TextUtils.isEmpty(this.cameraFilePath)) {
            try {
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(
                    this.activity,
                    this.activity.getPackageName() + FILE_PROVIDER_SUFFIX,
                    new File(this.cameraFilePath)
                )
                    : Uri.fromFile(new File(this.cameraFilePath));
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    private boolean parseAcceptTypes() {
        if (this.fileChooserParams != null && this.fileChooserParams.getAcceptTypes() != null) {
            String[] acceptTypes = this.fileChooserParams.getAcceptTypes();
            int length = acceptTypes.length;
            this.acceptImage = false;
            this.acceptVideo = false;
            this.acceptAudio = false;
            this.needCameraPermission = false;

            for (int i = 0; i < length; i++) {
                String acceptType = acceptTypes[i];
                if (acceptType.contains(IMAGE_MIME_PREFIX)) {
                    this.acceptImage = true;
                }

                if (acceptType.contains(VIDEO_MIME_PREFIX)) {
                    this.acceptVideo = true;
                }

                if (acceptType.contains(AUDIO_MIME_PREFIX)) {
                    this.acceptAudio = true;
                }

                if (acceptType.contains(ANY_MIME_TYPE)) {
                    this.acceptAudio = true;
                    this.acceptVideo = true;
                    this.acceptImage = true;
                }
            }

            this.needStoragePermission = true;
            if (this.acceptImage || this.acceptVideo) {
                this.needCameraPermission = true;
            }

            return true;
        } else {
            return false;
        }
    }

    public static boolean isDebug() {
        return debug;
    }

    /**
     * Holds the prepared chooser intent so a grant can launch it without rebuilding; a denial
     * cancels the request.
     */
    private static class FileUploadPermissionCallback implements PermissionCallback {
        private final FileUploadHandler handler;
        private final Intent intent;

        public FileUploadPermissionCallback(FileUploadHandler handler, Intent intent) {
            this.handler = handler;
            this.intent = intent;
        }

        @Override
        public void onSuccess(String message) {
            if (FileUploadHandler.isDebug()) {
                Log.d(FileUploadHandler.TAG, "#requestPermissions(success) msg=" + message);
            }

            this.handler.startActivityForIntent(this.intent);
        }

        @Override
        public void onFailure(int errorCode, String errorMessage) {
            if (FileUploadHandler.isDebug()) {
                Log.e(FileUploadHandler.TAG, "#requestPermissions(failed) msg=" + errorMessage);
            }

            this.handler.cancelFileChooser();
        }
    }

    /**
     * Non-OK results cancel the request and OK results go to handleChooseResult. Always returns
     * true.
     */
    private static class FileUploadResultCallback implements ActivityResultListener {
        private final FileUploadHandler handler;

        public FileUploadResultCallback(FileUploadHandler handler) {
            this.handler = handler;
        }

        @Override
        public boolean onActivityResult(ActivityResultDispatcher dispatcher, int resultCode, @Nullable Intent data) {
            // handleChooseResult checks RESULT_OK again.
            if (resultCode == Activity.RESULT_OK) {
                this.handler.handleChooseResult(resultCode, data);
            } else {
                this.handler.cancelFileChooser();
            }

            return true;
        }
    }
}
