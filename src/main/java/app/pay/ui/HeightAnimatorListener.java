/*
 * Drives the height of the PayCallback's pop view from a ValueAnimator. On each animation frame,
 * unless the static $ic interceptor handles the call, it copies the animated value into the view's
 * layout height and then requests a new layout pass.
 */
package app.pay.ui;

import android.animation.ValueAnimator;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class HeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    // Titan hotfix hook; when set, it may take over the constructor and method bodies
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PayCallback payCallback;

    public HeightAnimatorListener(PayCallback payCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[1];
            context.initArgs = args;
            args[0] = payCallback;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int superFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // If the flag's bit 1 is set, the interceptor builds the object and payCallback is
                // left unset here.
                return;
            }
        }
        this.payCallback = payCallback;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, animation) == null) {
            // The cast needs an animator that yields Integer values, such as one from
            // ValueAnimator.ofInt; a float animator would throw ClassCastException. A value of 600
            // sets the height to 600 pixels.
            PayCallback.getPopView(payCallback).getLayoutParams().height = (Integer) animation.getAnimatedValue();
            // Changing LayoutParams alone does not resize the view; requestLayout applies the new
            // height on the next layout pass.
            PayCallback.getPopView(payCallback).requestLayout();
        }
    }
}
