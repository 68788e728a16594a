/*
 * Stand-in for the camera helper library (com.camera, not served): a photo that could not be had.
 */
package com.camera;

public class CameraException extends Exception {
    public CameraException(String message) {
        super(message);
    }
}
