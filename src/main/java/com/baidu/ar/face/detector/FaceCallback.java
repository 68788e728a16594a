/*
 * Receives setup, per-frame tracking and release notifications from FaceAlgoManager.
 */
package com.baidu.ar.face.detector;

public interface FaceCallback {

  void onSetup(boolean bl);

  void onTrack(FaceResultModel faceResultModel);

  void onRelease(boolean bl);
}
