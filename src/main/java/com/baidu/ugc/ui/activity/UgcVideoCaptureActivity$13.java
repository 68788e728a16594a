/*
 * Maps FilterDialog slider changes onto the capture activity. Exposure and zoom pass the raw
 * progress to the activity's own setters. The five beauty sliders (smooth, whiten, ruddy, thin
 * face and big eye) divide the progress by the activity's max value and pass the fraction to the
 * capture camera. Each callback runs its body only when $ic is null or its invokeI call returns
 * null.
 */
package com.baidu.ugc.ui.activity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.ugc.ui.dialog.FilterDialog;

public class UgcVideoCaptureActivity$13 implements FilterDialog.SliderPanelListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public UgcVideoCaptureActivity captureActivity;

    public UgcVideoCaptureActivity$13(UgcVideoCaptureActivity captureActivity) {
        Interceptable interceptable = $ic;
        // Titan hotfix hook: a patch may replace the constructor body
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = captureActivity;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 1 of the flag is set, $ic runs the body with this instance, and the field
            // assignment below is skipped.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.captureActivity = captureActivity;
    }

    @Override // com.baidu.ugc.ui.dialog.FilterDialog.SliderPanelListener
    public void onExposureChanged(int progress) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048576, this, progress) == null) {
            // Exposure and zoom receive the integer progress unscaled, unlike the beauty sliders
            // below.
            this.captureActivity.setExposure(progress);
        }
    }

    @Override // com.baidu.ugc.ui.dialog.FilterDialog.SliderPanelListener
    public void onZoomChanged(int progress) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048577, this, progress) == null) {
            this.captureActivity.setZoom(progress);
        }
    }

    @Override // com.baidu.ugc.ui.dialog.FilterDialog.SliderPanelListener
    public void onSmoothChanged(int progress) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048578, this, progress) == null) {
            // Multiplying by 1.0f forces float division. With a max value of 100, progress 35
            // gives 0.35f instead of the 0 that integer division would give. A max value of zero
            // gives Infinity, or NaN at progress 0, because float division does not throw.
            UgcVideoCaptureActivity.getCaptureCamera(this.captureActivity).setSmoothLevel((progress * 1.0f) / UgcVideoCaptureActivity.getMaxValue(this.captureActivity));
        }
    }

    @Override // com.baidu.ugc.ui.dialog.FilterDialog.SliderPanelListener
    public void onWhitenChanged(int progress) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048579, this, progress) == null) {
            // Same scaling as smooth: with a max value of 100, progress 80 becomes 0.8f.
            UgcVideoCaptureActivity.getCaptureCamera(this.captureActivity).setWhitenLevel((progress * 1.0f) / UgcVideoCaptureActivity.getMaxValue(this.captureActivity));
        }
    }

    @Override // com.baidu.ugc.ui.dialog.FilterDialog.SliderPanelListener
    public void onRuddyChanged(int progress) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048580, this, progress) == null) {
            // Same progress-over-max scaling; with a max value of 50, progress 50 gives 1.0f.
            UgcVideoCaptureActivity.getCaptureCamera(this.captureActivity).setRuddyLevel((progress * 1.0f) / UgcVideoCaptureActivity.getMaxValue(this.captureActivity));
        }
    }

    @Override // com.baidu.ugc.ui.dialog.FilterDialog.SliderPanelListener
    public void onThinFaceChanged(int progress) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048581, this, progress) == null) {
            // Same normalization; progress 0 always gives 0.0f whenever the max value is non-zero.
            UgcVideoCaptureActivity.getCaptureCamera(this.captureActivity).setThinFaceLevel((progress * 1.0f) / UgcVideoCaptureActivity.getMaxValue(this.captureActivity));
        }
    }

    @Override // com.baidu.ugc.ui.dialog.FilterDialog.SliderPanelListener
    public void onBigEyeChanged(int progress) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048582, this, progress) == null) {
            // Same normalization as the other beauty levels, applied to the capture camera's
            // big-eye setting.
            UgcVideoCaptureActivity.getCaptureCamera(this.captureActivity).setBigEyeLevel((progress * 1.0f) / UgcVideoCaptureActivity.getMaxValue(this.captureActivity));
        }
    }
}
