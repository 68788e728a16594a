/*
 * Holds settings for a cloud detector: the DetectorBuilder type passed to the parent, a cache size
 * that starts at 5, and a frame width and height that stay 0 until set. The type getter and setter
 * only pass through to the parent.
 */
package com.baidu.ar.cloud.detector;

import com.baidu.ar.core.builders.DetectorBuilder;
import com.baidu.ar.core.builders.DetectorParams;

public class CloudParams extends DetectorParams {
    public static final int DEFAULT_CACHE_SIZE = 5;
    public int mCacheSize;
    public int mFrameHeight;
    public int mFrameWidth;

    public CloudParams(DetectorBuilder.Type type) {
        super(type);
        // Starts equal to DEFAULT_CACHE_SIZE. setCacheSize does no range check, so zero or
        // negative values are stored as given.
        mCacheSize = 5;
    }

    public int getCacheSize() {
        return mCacheSize;
    }

    public int getFrameHeight() {
        return mFrameHeight;
    }

    public int getFrameWidth() {
        return mFrameWidth;
    }

    @Override
    public DetectorBuilder.Type getType() {
        return super.getType();
    }

    public void setCacheSize(int cacheSize) {
        mCacheSize = cacheSize;
    }

    public void setFrameHeight(int frameHeight) {
        mFrameHeight = frameHeight;
    }

    public void setFrameWidth(int frameWidth) {
        mFrameWidth = frameWidth;
    }

    @Override
    public void setType(DetectorBuilder.Type type) {
        super.setType(type);
    }
}
