// Stand-in for the maker's AR engine (com.baidu.ar, not served; its native algorithms are a device here): how a detector
// reports its setup, its results and its release to the engine.
package com.baidu.ar.core.detector;

public interface DetectorCallback {
    void onSetup(ResultModel result);

    void onDetected(DetectResult result);

    void onRelease(ResultModel result);
}
