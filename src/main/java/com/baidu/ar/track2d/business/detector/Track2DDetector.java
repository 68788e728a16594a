/*
 * Connects a 2D tracking engine to the frame-detector lifecycle. setInitParam stores a
 * Track2DParams. setupFrameDetector then creates the tracker if needed and sets it up with those
 * params and a listener. detectFrame passes each camera frame's pixel bytes and timestamp to the
 * tracker, and releaseFrameDetector frees it. Tracker events return through the listener and are
 * wrapped in results tagged with getName() before reaching mDetectorCallback. Each method first
 * asks the static $ic interceptor, and when that is set and returns a non-null result, the method
 * body is skipped.
 */
package com.baidu.ar.track2d.business.detector;

import android.util.Log;

import com.baidu.ar.core.detector.FrameData;
import com.baidu.ar.core.detector.FrameDetector;
import com.baidu.ar.core.detector.ResultModel;
import com.baidu.ar.glreader.CameraFrame;
import com.baidu.ar.glreader.PixelReadParams;
import com.baidu.ar.glreader.PixelType;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class Track2DDetector extends FrameDetector {
    public static String TAG;
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Track2DTracker tracker;
    public Track2DParams params;

    static {
        ClassClinitInterceptable interceptable;
        InterceptResult invokeClinit;
        clinit: {
        // If the interceptor's flags have bit 1 set, the post-clinit hook runs and the labelled
        // block is left early. TAG is then never assigned and stays null.
        if ((interceptable = ClassClinitInterceptorStorage.$ic) != null && (invokeClinit = interceptable.invokeClinit(1968769332, "Lcom/baidu/ar/track2d/business/detector/Track2DDetector;")) != null) {
            Interceptable interceptable2 = invokeClinit.interceptor;
            if (interceptable2 != null) {
                $ic = interceptable2;
            }
            if ((invokeClinit.flags & 1) != 0) {
                interceptable.invokePostClinit(1968769332, "Lcom/baidu/ar/track2d/business/detector/Track2DDetector;");
                break clinit;
            }
        }
        TAG = Track2DDetector.class.getSimpleName();
        }
    }

    /**
     * When an interceptor is present and sets flag bit 1 in the init context, the interceptor runs
     * the constructor body and returns early, so mReadParams is not assigned here.
     */
    public Track2DDetector() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            if ((context.flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        // Requests frames in NV21 layout through the inherited read parameters, which is the byte
        // layout later handed to the tracker.
        this.mReadParams = new PixelReadParams(PixelType.NV21);
    }

    // Forwards tracker events to the detector callback.
    private DetectListener createDetectListener() {
        // A fresh listener is built on every call, so each setupFrameDetector gives the tracker
        // its own instance bound to this detector.
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(65539, this)) == null) ? new DetectListener() {
            public static Interceptable $ic;
            public transient FieldHolder $fh;

            @Override // com.baidu.ar.track2d.business.detector.DetectListener
            public void onDetect(RawDetection rawDetection) {
                Interceptable interceptable2 = $ic;
                if (interceptable2 == null || interceptable2.invokeL(1048576, this, rawDetection) == null) {
                    // An event that arrives with no registered callback or with a null detection
                    // is dropped without notice.
                    if (Track2DDetector.this.mDetectorCallback != null && rawDetection != null) {
                        DetectionResult detectionResult = new DetectionResult(Track2DDetector.this.getName(), rawDetection);
                        Track2DDetector.this.mDetectorCallback.onDetected(detectionResult);
                    }
                }
            }

            @Override // com.baidu.ar.track2d.business.detector.DetectListener
            public void onSetup(boolean success) {
                Interceptable interceptable2 = $ic;
                if (interceptable2 == null || interceptable2.invokeZ(1048577, this, success) == null) {
                    if (Track2DDetector.this.mDetectorCallback != null) {
                        Track2DDetector.this.mDetectorCallback.onSetup(new ResultModel(Track2DDetector.this.getName(), success));
                    }
                }
            }

            @Override // com.baidu.ar.track2d.business.detector.DetectListener
            public void onRelease(boolean success) {
                Interceptable interceptable2 = $ic;
                if (interceptable2 == null || interceptable2.invokeZ(1048578, this, success) == null) {
                    if (Track2DDetector.this.mDetectorCallback != null) {
                        Track2DDetector.this.mDetectorCallback.onRelease(new ResultModel(Track2DDetector.this.getName(), success));
                    }
                }
            }
        } : (DetectListener) invokeV.objValue;
    }

    @Override // com.baidu.ar.core.detector.FrameDetector
    public void detectFrame(CameraFrame cameraFrame) {
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeL(1048576, this, cameraFrame) == null) && this.tracker != null) {
            // array() needs a pixel buffer backed by an accessible array. The whole backing array
            // is passed, paired with the frame's timestamp.
            this.tracker.detect(new FrameData(cameraFrame.getPixelBuffer().array(), cameraFrame.getTimestamp()));
        }
    }

    @Override // com.baidu.ar.core.detector.FrameDetector
    public String getName() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Unless intercepted, this returns the class's simple name, "Track2DDetector", which tags
        // every result sent to the callback.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? TAG : (String) invokeV.objValue;
    }

    @Override // com.baidu.ar.core.detector.FrameDetector
    public void releaseFrameDetector() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            if (this.tracker != null) {
                this.tracker.release();
                // Nulling the tracker makes the next setupFrameDetector create a new one instead
                // of reusing a released instance.
                this.tracker = null;
            }
            // With params cleared, calling setup again before a new setInitParam logs an error and
            // returns without creating a tracker.
            this.params = null;
        }
    }

    @Override // com.baidu.ar.core.detector.FrameDetector
    public void setInitParam(Object param) {
        Interceptable interceptable = $ic;
        // Any argument that is null or not a Track2DParams is ignored, and the previously stored
        // params are kept.
        if ((interceptable == null || interceptable.invokeL(1048579, this, param) == null) && param != null && (param instanceof Track2DParams)) {
            this.params = (Track2DParams) param;
            Log.d(TAG, "setInitParam mTrack2DParams.getModelPath() = " + this.params.getModelPath());
        }
    }

    @Override // com.baidu.ar.core.detector.FrameDetector
    public void setupFrameDetector() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048580, this) == null) {
            if (this.params == null) {
                Log.e(TAG, "setupFrameDetector mTrack2DParams is NULLLL");
                return;
            }
            // An existing tracker is reused, and setup is simply called on it again with the
            // current params and a new listener.
            if (this.tracker == null) {
                this.tracker = Track2DTracker.create();
            }
            DetectListener detectListener = createDetectListener();
            this.tracker.setup(this.params, detectListener);
        }
    }
}
