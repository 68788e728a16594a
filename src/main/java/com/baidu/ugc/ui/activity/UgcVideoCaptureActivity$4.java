/*
 * Animator listener that fades the activity's filter toast from opaque to transparent when the
 * animation it is attached to ends. The fade starts at once and lasts 900 ms, which is slower than
 * the delayed 320 ms fade in the other filter-toast listener. The body is skipped when $ic is set
 * and invokeL returns non-null.
 */
package com.baidu.ugc.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class UgcVideoCaptureActivity$4 extends AnimatorListenerAdapter {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public UgcVideoCaptureActivity captureActivity;

    public UgcVideoCaptureActivity$4(UgcVideoCaptureActivity captureActivity) {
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

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, animation) == null) {
            // Each end event builds and starts a fresh alpha animator from 1.0f to 0.0f, so the
            // toast first becomes fully opaque and then fades out.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(UgcVideoCaptureActivity.getFilterToast(this.captureActivity), "alpha", 1.0f, 0.0f);
            objectAnimator.setDuration(900L);
            objectAnimator.start();
        }
    }
}
