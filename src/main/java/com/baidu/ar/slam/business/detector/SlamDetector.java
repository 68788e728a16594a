/*
 * Exposes SLAM through the ISlam interface by delegating to a SlamEngine. The expected order of
 * use is setInitParam with a SlamParams, then setupFrameDetector, which obtains the engine and
 * sets it up with a callback that forwards engine events to this detector's DetectorCallback;
 * camera frames then flow through detectFrame into the engine. Model operations (insert, remove,
 * reset, position) are forwarded only while an engine is held and otherwise do nothing.
 * releaseFrameDetector releases the engine and clears both the engine and the parameters, so reuse
 * needs a fresh setInitParam before setup.
 */
package com.baidu.ar.slam.business.detector;

import android.util.Log;

import com.baidu.ar.core.abilities.ISlam;
import com.baidu.ar.core.detector.DetectorCallback;
import com.baidu.ar.core.detector.FrameData;
import com.baidu.ar.core.detector.FrameDetector;
import com.baidu.ar.glreader.CameraFrame;
import com.baidu.ar.glreader.PixelReadParams;
import com.baidu.ar.glreader.PixelType;
import com.baidu.ar.image.ImageSize;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SlamDetector extends FrameDetector implements ISlam {
    public static Interceptable $ic;
    /**
     * Set to the simple class name during class init; it serves both as the log tag and as this
     * detector's name from getName.
     */
    public static String logTag;
    public transient FieldHolder $fh;
    /**
     * Null until setupFrameDetector runs and null again after releaseFrameDetector; every
     * delegating method checks it before use.
     */
    public SlamEngine slamEngine;
    public ImageSize frameSize = new ImageSize(1280, 720);
    /**
     * Stored by setInitParam and required by setupFrameDetector; cleared on release.
     */
    public SlamParams slamParams;

    static {
        InterceptResult invokeClinit;
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        // When there is no class-init interceptor, or it returns nothing, logTag is set directly.
        // When it returns flag bit 1, the interceptor owns initialization and logTag stays null.
        if (interceptable == null || (invokeClinit = interceptable.invokeClinit(482727292, "Lcom/baidu/ar/slam/business/detector/SlamDetector;")) == null) {
            logTag = SlamDetector.class.getSimpleName();
        } else {
            Interceptable interceptable2 = invokeClinit.interceptor;
            if (interceptable2 != null) {
                $ic = interceptable2;
            }
            if ((invokeClinit.flags & 1) != 0) {
                interceptable.invokePostClinit(482727292, "Lcom/baidu/ar/slam/business/detector/SlamDetector;");
            } else {
                logTag = SlamDetector.class.getSimpleName();
            }
        }
    }

    public SlamDetector() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
        // Frames are requested in NV21, and detectFrame hands that byte layout to the engine as a
        // raw array.
        mReadParams = new PixelReadParams(PixelType.NV21);
    }

    /**
     * These six accessors all return the same inherited mDetectorCallback; SlamDetector$1 uses
     * them to read it from outside this class.
     */
    public static DetectorCallback access$000(SlamDetector slamDetector) {
        return slamDetector.mDetectorCallback;
    }

    public static DetectorCallback access$100(SlamDetector slamDetector) {
        return slamDetector.mDetectorCallback;
    }

    public static DetectorCallback access$200(SlamDetector slamDetector) {
        return slamDetector.mDetectorCallback;
    }

    public static DetectorCallback access$300(SlamDetector slamDetector) {
        return slamDetector.mDetectorCallback;
    }

    public static DetectorCallback access$400(SlamDetector slamDetector) {
        return slamDetector.mDetectorCallback;
    }

    public static DetectorCallback access$500(SlamDetector slamDetector) {
        return slamDetector.mDetectorCallback;
    }

    private SlamEngineCallback createCallback() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65539, this)) != null) {
            return (SlamEngineCallback) invokeV.objValue;
        }
        // A new callback bound to this detector is created on each setup call.
        return new SlamDetector$1(this);
    }

    @Override
    public float[] calModelPosition(float f, float[] fArr) {
        InterceptResult invokeCommon;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeCommon = interceptable.invokeCommon(1048576, this, new Object[]{Float.valueOf(f), fArr})) != null) {
            return (float[]) invokeCommon.objValue;
        }
        SlamEngine engine = this.slamEngine;
        // Without an engine this returns a fresh 16-element array of zeros (a zero 4x4 matrix)
        // rather than null, so callers can index it without a null check.
        return engine != null ? engine.calModelPosition(f, fArr) : new float[16];
    }

    @Override
    public void detectFrame(CameraFrame cameraFrame) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, cameraFrame) == null) {
            SlamEngine engine = this.slamEngine;
            if (engine != null) {
                // The frame's ByteBuffer must be array-backed, because array() throws otherwise.
                // The bytes and the frame timestamp are wrapped together in FrameData.
                engine.detect(new FrameData(cameraFrame.getByteBuffer().array(), cameraFrame.getTimestamp()));
            }
        }
    }

    @Override
    public String getName() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048578, this)) == null) ? logTag : (String) invokeV.objValue;
    }

    @Override
    public void insertModel(String modelId, int x, int y, float[] matrix, float distance) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(1048579, this, new Object[]{modelId, Integer.valueOf(x), Integer.valueOf(y), matrix, Float.valueOf(distance)}) == null) {
            SlamEngine engine = this.slamEngine;
            if (engine != null) {
                engine.insertModel(modelId, x, y, matrix, distance);
            }
        }
    }

    @Override
    public void releaseFrameDetector() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048580, this) == null) {
            SlamEngine engine = this.slamEngine;
            if (engine != null) {
                engine.release();
                // The engine reference is cleared only after release() returns normally; if
                // release throws, the reference stays.
                this.slamEngine = null;
            }
            // The parameters are cleared even when no engine was held, so any later setup first
            // needs setInitParam again.
            this.slamParams = null;
        }
    }

    @Override
    public void removeAllModel() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048581, this) == null) {
            SlamEngine engine = this.slamEngine;
            if (engine != null) {
                engine.removeAllModel();
            }
        }
    }

    @Override
    public void removeModel(String modelId) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048582, this, modelId) == null) {
            SlamEngine engine = this.slamEngine;
            if (engine != null) {
                engine.removeModel(modelId);
            }
        }
    }

    @Override
    public void resetModel() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048583, this) == null) {
            SlamEngine engine = this.slamEngine;
            if (engine != null) {
                engine.resetModel();
            }
        }
    }

    @Override
    public void setInitParam(Object param) {
        Interceptable interceptable = $ic;
        // Null or non-SlamParams values are ignored, which leaves any earlier parameters in place.
        if ((interceptable == null || interceptable.invokeL(1048584, this, param) == null) && param != null && (param instanceof SlamParams)) {
            this.slamParams = (SlamParams) param;
        }
    }

    @Override
    public void setupFrameDetector() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048585, this) == null) {
            // Without parameters, setup logs an error and stops before any engine is obtained.
            if (this.slamParams == null) {
                Log.e(logTag, "setupFrameDetector mSlamParams is NULLLL");
                return;
            }
            if (this.slamEngine == null) {
                // A held engine is reused; otherwise the instance from SlamEngine.getInstance() is
                // taken. setup is then called on every invocation, with a newly created callback
                // each time.
                this.slamEngine = SlamEngine.getInstance();
            }
            this.slamEngine.setup(this.slamParams, createCallback());
        }
    }
}
