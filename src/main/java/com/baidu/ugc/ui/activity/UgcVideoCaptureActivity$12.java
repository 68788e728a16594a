/*
 * Dialog dismiss listener that shows the activity's effect tools again and calls setHide(true) on
 * the control module. It does this only when the effect tools are non-null. The whole body is
 * bypassed when $ic is set and invokeL returns a non-null value.
 */
package com.baidu.ugc.ui.activity;

import android.content.DialogInterface;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class UgcVideoCaptureActivity$12 implements DialogInterface.OnDismissListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public UgcVideoCaptureActivity captureActivity;

    public UgcVideoCaptureActivity$12(UgcVideoCaptureActivity captureActivity) {
        Interceptable interceptable = $ic;
        // Titan hotfix hook: a patch may replace the constructor body
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = captureActivity;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 1 of the flag is set, $ic runs the body with this instance as thisArg, and
            // the early return leaves the field below unassigned here.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.captureActivity = captureActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialog) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, dialog) == null) {
            if (UgcVideoCaptureActivity.getEffectTools(this.captureActivity) != null) {
                // Visibility 0 is View.VISIBLE. The control module is updated only when the effect
                // tools exist.
                UgcVideoCaptureActivity.getEffectTools(this.captureActivity).setVisibility(0);
                UgcVideoCaptureActivity.getControlModule(this.captureActivity).setHide(true);
            }
        }
    }
}
