// Stand-in for the maker's AR engine (com.baidu.ar, not served; its native algorithms are a device here): one detector's
// result for one frame, named by its detector and stamped with the frame's time.
package com.baidu.ar.core.detector;

public class DetectResult extends ResultModel {
    public long mTimestamp;

    public DetectResult() {
        super(null, true);
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(long timestamp) {
        mTimestamp = timestamp;
    }
}
