// Stand-in for the maker's AR engine (com.baidu.ar, not served; its native algorithms are a device here): one camera frame's
// pixels and time as the tracking algorithms take them.
package com.baidu.ar.core.detector;

public class FrameData {
    public final byte[] data;
    public final long timestamp;

    public FrameData(byte[] data, long timestamp) {
        this.data = data;
        this.timestamp = timestamp;
    }
}
