/*
 * Animation update listener that hides the activity's sticker toast when the animated value
 * reaches 1.0f and the toast is still visible. Every other update does nothing. The body is
 * skipped when $ic is set and invokeL returns non-null.
 */
package com.baidu.ugc.ui.activity;

import android.animation.ValueAnimator;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class UgcVideoCaptureActivity$5 implements ValueAnimator.AnimatorUpdateListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public UgcVideoCaptureActivity captureActivity;

    public UgcVideoCaptureActivity$5(UgcVideoCaptureActivity captureActivity) {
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

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator animation) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, animation) == null) {
            // The cast assumes the animator produces Float values. Equality is exact, so an
            // animator that never lands on 1.0f never hides the toast. 0 is View.VISIBLE and 8 is
            // View.GONE.
            if (((Float) animation.getAnimatedValue()).floatValue() == 1.0f && UgcVideoCaptureActivity.getStickerToast(this.captureActivity).getVisibility() == 0) {
                UgcVideoCaptureActivity.getStickerToast(this.captureActivity).setVisibility(8);
            }
        }
    }
}
