/*
 * Runnable that reapplies the activity's zoom and exposure and then refreshes its AR panel when
 * one exists. The body runs only when $ic is null or its invokeV call returns null.
 */
package com.baidu.ugc.ui.activity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class UgcVideoCaptureActivity$10 implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public UgcVideoCaptureActivity captureActivity;

    public UgcVideoCaptureActivity$10(UgcVideoCaptureActivity captureActivity) {
        Interceptable interceptable = $ic;
        // Titan hotfix hook: a patch may replace the constructor body
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = captureActivity;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 1 of the flag is set, $ic runs the body with this instance, and the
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

    @Override // java.lang.Runnable
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // Zoom and exposure are applied before the panel refresh, and they are applied even
            // when the AR panel is null.
            this.captureActivity.applyZoomAndExposure();
            if (UgcVideoCaptureActivity.getArPanel(this.captureActivity) != null) {
                UgcVideoCaptureActivity.getArPanel(this.captureActivity).refresh();
            }
        }
    }
}
