// Stand-in for the maker's AR engine (com.baidu.ar, not served; its native algorithms are a device here): the 2D
// tracker's answer as a detector result.
package com.baidu.ar.track2d.business.detector;

import com.baidu.ar.core.detector.DetectResult;

public class DetectionResult extends DetectResult {
    public final RawDetection detection;

    public DetectionResult(String detectorName, RawDetection detection) {
        this.detection = detection;
        setDetectorName(detectorName);
        setTimestamp(detection.timestamp);
    }
}
