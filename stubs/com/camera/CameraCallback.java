/*
 * Stand-in for the camera helper library (com.camera, not served): what a screen that asks for a
 * photo hears back.
 */
package com.camera;

import java.io.File;

public interface CameraCallback {
    /** A photo: from the camera (CameraHelper.REQUEST_CAMERA), the gallery (REQUEST_GALLERY) or the crop (69). */
    void onImageResult(int resultCode, File file);

    void onCameraError(CameraException e);

    /** The camera or the gallery came back without a photo. */
    void onCameraEmpty();
}
