/*
 * Stand-in for the camera helper library (com.camera, not served). The device's camera and gallery
 * are asked through their system intents, for the fragment's result; the results are handed to the
 * fragment as CameraCallback calls: the camera's photo is the output file, the gallery's the file
 * its answer points at, a crop's (request 69) its output.
 */
package com.camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.File;

public class CameraHelper {
    public static final int REQUEST_CAMERA = 0;
    public static final int REQUEST_GALLERY = 1;
    public static final int REQUEST_CROP = 69;

    private final Fragment mFragment;
    private final CameraCallback mCallback;
    private File mOutputFile;

    private CameraHelper(Fragment fragment, CameraCallback callback) {
        mFragment = fragment;
        mCallback = callback;
    }

    public static <T extends Fragment & CameraCallback> CameraHelper create(T fragment) {
        return new CameraHelper(fragment, fragment);
    }

    public File getOutputFile() {
        return mOutputFile;
    }

    public void setOutputFile(File file) {
        mOutputFile = file;
    }

    /** Asks the camera for a photo into a new file of the app's cache. */
    public void takePhoto() {
        mOutputFile = new File(mFragment.requireContext().getExternalCacheDir(),
                "camera_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mOutputFile));
        mFragment.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /** Asks the gallery for a picture. */
    public void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        mFragment.startActivityForResult(intent, REQUEST_GALLERY);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY && requestCode != REQUEST_CROP) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            mCallback.onCameraEmpty();
            return;
        }
        File file = mOutputFile;
        if (requestCode == REQUEST_GALLERY) {
            Uri uri = data == null ? null : data.getData();
            file = uri == null || uri.getPath() == null ? null : new File(uri.getPath());
        } else if (requestCode == REQUEST_CROP) {
            Uri uri = data == null ? null : (Uri) data.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            file = uri == null ? null : new File(uri.getPath());
        }
        if (file == null || !file.exists()) {
            mCallback.onCameraError(new CameraException("no photo"));
        } else {
            mCallback.onImageResult(requestCode, file);
        }
    }
}
