// Stand-in for the maker's AR engine (com.baidu.ar, not served; its native algorithms are a device here): the SLAM
// answer as a detector result.
package com.baidu.ar.slam.business.detector;

import com.baidu.ar.core.detector.DetectResult;

public class DetectedResult extends DetectResult {
    public final SlamResultData data;

    public DetectedResult(String detectorName, SlamResultData data) {
        this.data = data;
        setDetectorName(detectorName);
        setTimestamp(data.timestamp);
    }
}
