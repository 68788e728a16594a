// Stand-in for the maker's AR engine (com.baidu.ar, not served; its native algorithms are a device here): the 2D
// tracker's answer for one frame: whether the target was found there.
package com.baidu.ar.track2d.business.detector;

public class RawDetection {
    public final long timestamp;
    public final boolean tracked;

    public RawDetection(long timestamp, boolean tracked) {
        this.timestamp = timestamp;
        this.tracked = tracked;
    }
}
