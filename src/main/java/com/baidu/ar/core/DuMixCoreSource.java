/*
 * Describes the core's input: whether frames come from a camera, and if so whether it is the front
 * one, the SurfaceTexture they arrive on, and its width and height.
 */
package com.baidu.ar.core;

import android.graphics.SurfaceTexture;

public class DuMixCoreSource {
    /**
     * Defaults to false. Only mFrontCamera is set explicitly in the constructor, and also to
     * false, so every field starts at its language default.
     */
    public boolean mCameraSource;
    public boolean mFrontCamera;
    /**
     * Width and height stay 0 until set, and the setters accept any value, including zero or
     * negative.
     */
    public int mSourceHeight;
    /**
     * Stays null until setSourceSurface is called. The setter keeps the same surface object, not a
     * copy.
     */
    public SurfaceTexture mSourceSurface;
    public int mSourceWidth;

    public DuMixCoreSource() {
        mFrontCamera = false;
    }

    public int getSourceHeight() {
        return mSourceHeight;
    }

    public SurfaceTexture getSourceSurface() {
        return mSourceSurface;
    }

    public int getSourceWidth() {
        return mSourceWidth;
    }

    public boolean isCameraSource() {
        return mCameraSource;
    }

    public boolean isFrontCamera() {
        return mFrontCamera;
    }

    public void setCameraSource(boolean isCameraSource) {
        mCameraSource = isCameraSource;
    }

    public void setFrontCamera(boolean isFrontCamera) {
        mFrontCamera = isFrontCamera;
    }

    public void setSourceHeight(int sourceHeight) {
        mSourceHeight = sourceHeight;
    }

    public void setSourceSurface(SurfaceTexture sourceSurface) {
        mSourceSurface = sourceSurface;
    }

    public void setSourceWidth(int sourceWidth) {
        mSourceWidth = sourceWidth;
    }
}
