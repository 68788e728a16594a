/*
 * A Runnable that takes the PayCallback view off screen. If the view's parent is a ViewGroup, it
 * starts the fade-out animation on the view and then removes the view from that parent.
 */
package app.pay.ui;

import android.view.ViewGroup;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class RemoveSelfTask implements Runnable {
    // Titan hotfix hook; when set, it may take over the constructor and method bodies
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PayCallback payCallback;

    public RemoveSelfTask(PayCallback payCallback) {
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
                // A set bit 1 in the flag hands construction to the interceptor, leaving
                // payCallback unassigned here.
                return;
            }
        }
        this.payCallback = payCallback;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // instanceof is false for a null parent, so running this after the view has been
            // detached does nothing at all.
            if (payCallback.getParent() instanceof ViewGroup) {
                // The animation is started before the removal in the same run, and getParent is
                // read again for the cast.
                payCallback.startAnimation(PayCallback.getFadeOutAnimation(payCallback));
                ((ViewGroup) payCallback.getParent()).removeView(payCallback);
            }
        }
    }
}
