/*
 * Relays SlamEngine callbacks to the owning SlamDetector's DetectorCallback. Detection results are
 * wrapped in a DetectedResult, and setup and release outcomes in a ResultModel, each labeled with
 * the detector's getName(). Each forward is skipped while the detector has no callback set, so
 * events that arrive before a callback is registered are dropped. Each method defers to the
 * interceptor in $ic when it answers.
 */
package com.baidu.ar.slam.business.detector;

import com.baidu.ar.core.detector.ResultModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SlamDetector$1 implements SlamEngineCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The owning detector. Its callback is read through the static accessors at each event, so a
     * callback replaced later is still used.
     */
    public SlamDetector this$0;

    public SlamDetector$1(SlamDetector slamDetector) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            (newInitContext.initArgs = new Object[1])[0] = slamDetector;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.this$0 = slamDetector;
    }

    @Override
    public void onDetected(SlamResultData slamResultData) {
        Interceptable interceptable = $ic;
        // Nothing is forwarded when the callback is null or the engine passes null data. The null
        // check and the call use separate reads of the callback (access$100, then access$200).
        if ((interceptable == null || interceptable.invokeL(1048576, this, slamResultData) == null) && SlamDetector.access$100(this.this$0) != null && slamResultData != null) {
            DetectedResult detectedResult = new DetectedResult(this.this$0.getName(), slamResultData);
            SlamDetector.access$200(this.this$0).onDetected(detectedResult);
        }
    }

    @Override
    public void onSetup(boolean success) {
        Interceptable interceptable = $ic;
        // The success flag is passed through unchanged inside a ResultModel named after the
        // detector.
        if ((interceptable == null || interceptable.invokeZ(1048577, this, success) == null) && SlamDetector.access$000(this.this$0) != null) {
            SlamDetector.access$300(this.this$0).onSetup(new ResultModel(this.this$0.getName(), success));
        }
    }

    @Override
    public void onRelease(boolean success) {
        Interceptable interceptable = $ic;
        // Mirrors onSetup: the release outcome reaches the callback only if one is set at that
        // moment.
        if ((interceptable == null || interceptable.invokeZ(1048578, this, success) == null) && SlamDetector.access$400(this.this$0) != null) {
            SlamDetector.access$500(this.this$0).onRelease(new ResultModel(this.this$0.getName(), success));
        }
    }
}
