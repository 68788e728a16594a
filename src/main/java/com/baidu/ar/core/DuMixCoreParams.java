/*
 * Bundles setup options for the core: a list of detector build parameters, a list of
 * caller-supplied detector instances, and two flags for automatic caching and frame sync, both on
 * by default. The setters keep the given lists by reference, so later changes a caller makes to a
 * list are seen here.
 */
package com.baidu.ar.core;

import com.baidu.ar.core.builders.DetectorParams;
import com.baidu.ar.core.detector.IDetector;

import java.util.List;

public class DuMixCoreParams {
    /**
     * Both lists stay null until set, so code reading them must handle null.
     */
    public List<DetectorParams> mDetectorParams;
    public boolean mAutoCache;
    public boolean mFrameSync;

    public List<IDetector> mUserDefinedDetectors;

    public DuMixCoreParams() {
        mFrameSync = true;
        mAutoCache = true;
    }

    public List<DetectorParams> getDetectorBuildParams() {
        return mDetectorParams;
    }

    public List<IDetector> getUserDefinedDetectors() {
        return mUserDefinedDetectors;
    }

    public boolean isAutoCache() {
        return mAutoCache;
    }

    public boolean isFrameSync() {
        return mFrameSync;
    }

    public void setAutoCache(boolean autoCache) {
        mAutoCache = autoCache;
    }

    public void setDetectorBuildParams(List<DetectorParams> detectorParams) {
        mDetectorParams = detectorParams;
    }

    public void setFrameSync(boolean frameSync) {
        mFrameSync = frameSync;
    }

    public void setUserDefinedDetectors(List<IDetector> detectors) {
        mUserDefinedDetectors = detectors;
    }

}
