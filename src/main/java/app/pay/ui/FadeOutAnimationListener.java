/*
 * Finishes a PayCallback's dismissal when its animation ends, first marking the callback as
 * dismissing and then calling finishDismiss. Start and repeat events have no default body and only
 * reach the static $ic interceptor when one is set. The end handler runs its default body unless
 * the interceptor returns a non-null result.
 */
package app.pay.ui;

import android.view.animation.Animation;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class FadeOutAnimationListener implements Animation.AnimationListener {
    // Titan hotfix hook; when set, it may take over the constructor and method bodies
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PayCallback payCallback;

    public FadeOutAnimationListener(PayCallback payCallback) {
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
                // A set bit 1 in the flag lets the interceptor do the construction, so payCallback
                // is not assigned by this body.
                return;
            }
        }
        this.payCallback = payCallback;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The return value is ignored because there is no fallback work at animation start.
            interceptable.invokeL(1048578, this, animation);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, animation) == null) {
            // The dismissing flag is set before finishDismiss runs, so finishDismiss already sees
            // it as true; swapping the two lines changes what it observes.
            PayCallback.setDismissing(payCallback, true);
            PayCallback.finishDismiss(payCallback);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Like the start event, a repeat does nothing unless the interceptor is installed.
            interceptable.invokeL(1048577, this, animation);
        }
    }
}
