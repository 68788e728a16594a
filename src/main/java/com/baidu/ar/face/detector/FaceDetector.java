/*
 * Adapts FaceAlgoManager to the frame-detector framework by feeding it BGR camera frames and
 * forwarding its results to the detector callback. setInitParam must supply FaceParams before
 * setupFrameDetector, which registers a callback with the shared manager and then initialises it
 * with the model paths and smoothing settings. detectFrame passes each frame after the first to
 * the manager at the configured output size. Results come back through the FaceCallback, which
 * wraps them as ResultModel or FaceResult tagged with this detector's name.
 */
package com.baidu.ar.face.detector;

import android.util.Log;

import com.baidu.ar.core.abilities.IFace;
import com.baidu.ar.core.detector.FrameDetector;
import com.baidu.ar.core.detector.ResultModel;
import com.baidu.ar.gldraw2d.models.Size;
import com.baidu.ar.glreader.CameraFrame;
import com.baidu.ar.glreader.PixelReadParams;
import com.baidu.ar.glreader.PixelType;

public class FaceDetector extends FrameDetector implements IFace {

    public static String TAG = FaceDetector.class.getSimpleName();

    public FaceParams mFaceParams;

    public int mFrameIndex;

    public FaceDetector() {
        // setInitParam later supplies the output size that detectFrame passes to updateFrame.
        mReadParams = new PixelReadParams(PixelType.BGR);
    }

    @Override
    public void setInitParam(Object object) {
        // Any other argument type is ignored, leaving earlier params and output size in place.
        if (object != null && object instanceof FaceParams) {
            mFaceParams = (FaceParams) object;
            if (mReadParams != null) {
                mReadParams.setOutputSize(new Size(mFaceParams.getFrameWidth(), mFaceParams.getFrameHeight()));
            }
        }
    }

    /**
     * Each callback forwards to mDetectorCallback only when one is set, so events are dropped
     * while no listener is attached.
     */
    private FaceCallback createFaceCallback() {
        return new FaceCallback() {

            @Override
            public void onSetup(boolean success) {
                if (mDetectorCallback != null) {
                    mDetectorCallback.onSetup(new ResultModel(FaceDetector.this.getName(), success));
                }
            }

            @Override
            public void onTrack(FaceResultModel faceResultModel) {
                // Dropping a null model also keeps the FaceResult constructor from reading a
                // timestamp off null.
                if (mDetectorCallback != null && faceResultModel != null) {
                    FaceResult result = new FaceResult(FaceDetector.this.getName(),
                            faceResultModel);
                    mDetectorCallback.onDetected(result);
                }
            }

            @Override
            public void onRelease(boolean success) {
                if (mDetectorCallback != null) {
                    try {
                        mDetectorCallback.onRelease(new ResultModel(FaceDetector.this.getName(),
                                success));
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    @Override
    public void setupFrameDetector() {
        // Without params, setup returns before init, so no onSetup event is ever sent.
        if (mFaceParams == null) {
            Log.e(TAG, "setupFrameDetector mFaceParams is NULLLL");
            return;
        }
        FaceCallback callback = createFaceCallback();
        // The callback is registered before init so that the onSetup outcome of init can reach it.
        FaceAlgoManager.getInstance().setCallBack(callback);
        FaceAlgoManager.getInstance().init(mFaceParams.getImbinModelPath(),
                                           mFaceParams.getAnakinDetectModelPath(),
                                           mFaceParams.getAnakinTrackCorePath0(),
                                           mFaceParams.getAnakinTrackCorePath1(),
                                           mFaceParams.getAnakinTrackCorePath2(),
                                           mFaceParams.getTrackingSmoothAlpha(),
                                           mFaceParams.getTrackingSmoothTheshold());
    }

    @Override
    public void detectFrame(CameraFrame frame) {
        // the first frame is skipped; the counter stops growing at 10
        if (mFrameIndex < 10) {
            // Capping at 10 keeps the int from overflowing during long sessions; after the second
            // call the index is always at least 2, so every later frame passes.
            mFrameIndex++;
        }
        if (frame != null && mFrameIndex > 1
                && mReadParams != null && mReadParams.getOutputSize() != null) {
            // Width and height come from the read params, which setInitParam took from the
            // FaceParams frame size.
            FaceAlgoManager.getInstance().updateFrame(frame.getPixelData(),
                    frame.getTimestamp(),
                    mReadParams.getOutputSize().getWidth(),
                    mReadParams.getOutputSize().getHeight());
        }
    }

    @Override
    public void destroyHandle(long handle) {
        FaceAlgoManager.getInstance().destroyHandle(handle);
    }

    @Override
    public void releaseFrameDetector() {
        // Only the params are cleared; a new setInitParam is needed before the next setup, or
        // setupFrameDetector logs and returns.
        mFaceParams = null;
    }

    @Override
    public String getName() {
        return TAG;
    }
}
