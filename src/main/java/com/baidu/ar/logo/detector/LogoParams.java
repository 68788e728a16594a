/*
 * Carries the settings the logo detector reads: the frame width and height it passes along with
 * each buffer, and a cache size that defaults to five. Width and height stay zero until they are
 * set, and the getType and setType overrides only forward to the parent class.
 */
package com.baidu.ar.logo.detector;

import com.baidu.ar.core.builders.DetectorBuilder;
import com.baidu.ar.core.builders.DetectorParams;

public class LogoParams extends DetectorParams {
    public static final int DEFAULT_CACHE_SIZE = 5;

    public int mCacheSize;

    public int mFrameWidth;
    public int mFrameHeight;

    public LogoParams(DetectorBuilder.Type type) {
        super(type);
        mCacheSize = DEFAULT_CACHE_SIZE;
    }

    public int getFrameWidth() {
        return mFrameWidth;
    }

    public void setFrameWidth(int frameWidth) {
        mFrameWidth = frameWidth;
    }

    public int getFrameHeight() {
        return mFrameHeight;
    }

    public void setFrameHeight(int frameHeight) {
        mFrameHeight = frameHeight;
    }

    @Override
    public DetectorBuilder.Type getType() {
        return super.getType();
    }

    @Override
    public void setType(DetectorBuilder.Type type) {
        super.setType(type);
    }

    public int getCacheSize() {
        return mCacheSize;
    }

    public void setCacheSize(int cacheSize) {
        mCacheSize = cacheSize;
    }
}
