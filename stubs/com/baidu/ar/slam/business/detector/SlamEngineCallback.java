// Stand-in for the maker's AR engine (com.baidu.ar, not served; its native algorithms are a device here): how the
// SLAM algorithm reports setup, each frame's answer and release.
package com.baidu.ar.slam.business.detector;

public interface SlamEngineCallback {
    void onDetected(SlamResultData slamResultData);

    void onSetup(boolean success);

    void onRelease(boolean success);
}
