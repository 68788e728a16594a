// Stand-in for the maker's AR engine (com.baidu.ar, not served; its native algorithms are a device here): how the 2D
// tracker reports setup, each frame's answer and release.
package com.baidu.ar.track2d.business.detector;

public interface DetectListener {
    void onDetect(RawDetection rawDetection);

    void onSetup(boolean success);

    void onRelease(boolean success);
}
