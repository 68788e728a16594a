/*
 * Describes where the core's output goes: a SurfaceTexture plus a target width and height, which
 * stay null and 0 until their setters run.
 */
package com.baidu.ar.core;

import android.graphics.SurfaceTexture;

public class DuMixCoreTarget {
    public SurfaceTexture mTargetSurface;
    public int mTargetWidth;
    public int mTargetHeight;

    public DuMixCoreTarget() {}

    /**
     * The getter and setter are named OutputSurface but read and write mTargetSurface.
     */
    public SurfaceTexture getOutputSurface() {
        return mTargetSurface;
    }

    public int getTargetHeight() {
        return mTargetHeight;
    }

    public int getTargetWidth() {
        return mTargetWidth;
    }

    public void setOutputSurface(SurfaceTexture surface) {
        mTargetSurface = surface;
    }

    public void setTargetHeight(int height) {
        mTargetHeight = height;
    }

    public void setTargetWidth(int width) {
        mTargetWidth = width;
    }
}
