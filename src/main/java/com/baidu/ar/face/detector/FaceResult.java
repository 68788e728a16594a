/*
 * Wraps a FaceResultModel as a DetectResult carrying the detector name and the model's timestamp.
 */
package com.baidu.ar.face.detector;

import com.baidu.ar.core.detector.DetectResult;

public class FaceResult extends DetectResult {

  public FaceResultModel faceResultModel;

  public FaceResult(String detectorName, FaceResultModel faceResultModel) {
    this.faceResultModel = faceResultModel;
    this.setDetectorName(detectorName);
    // faceResultModel must be non-null here, since its timestamp is read at construction.
    this.setTimestamp(faceResultModel.getTimeStamp());
  }

  public FaceResultModel getFaceResultModel() {
    return faceResultModel;
  }

  public void setFaceResultModel(FaceResultModel faceResultModel) {
    this.faceResultModel = faceResultModel;
  }
}
