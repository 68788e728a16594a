// Stand-in for the maker's AR engine (com.baidu.ar, not served; its native algorithms are a device here): the SLAM
// algorithm's answer for one frame: its time and the placed models' matrices.
package com.baidu.ar.slam.business.detector;

import java.util.Map;

public class SlamResultData {
    public final long timestamp;
    public final Map<String, float[]> models;

    public SlamResultData(long timestamp, Map<String, float[]> models) {
        this.timestamp = timestamp;
        this.models = models;
    }
}
