/*
 * Holds a detector's name with a success flag. Both are set at construction and can be changed
 * later through setters; the class has no other logic.
 */
package com.baidu.ar.core.detector;

public class ResultModel {

    public String mDetectorName;
    public boolean mSuccess;

    public ResultModel(String detectorName, boolean success) {
        mDetectorName = detectorName;
        mSuccess = success;
    }

    public String getDetectorName() {
        return mDetectorName;
    }

    public boolean isSuccess() {
        return mSuccess;
    }

    public void setDetectorName(String detectorName) {
        this.mDetectorName = detectorName;
    }

    public void setSuccess(boolean success) {
        this.mSuccess = success;
    }
}
