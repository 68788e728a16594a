/*
 * Wraps a CloudModel as a DetectResult tagged with a detector name and the model's timestamp.
 */
package com.baidu.ar.cloud.detector;

import com.baidu.ar.core.detector.DetectResult;

public class CloudResult extends DetectResult {
    public CloudModel mRecgModel;

    public CloudResult(String detectorName, CloudModel model) {
        super();
        mRecgModel = model;
        setDetectorName(detectorName);
        // The model is read right away, so a null model throws here.
        setTimestamp(model.getTimeStamp());
    }

    public CloudModel getRecgModel() {
        return mRecgModel;
    }
}
