/*
 * Hands each observed value, uncast, to CommonPublishFragment.onObservedChanged along with the
 * stored fragment, unless the Titan interceptor in $ic claims the call. Construction is offered to
 * the same interceptor first.
 */
package app.publish.listeners;

import androidx.lifecycle.Observer;

import com.baidu.eureka.page.publish.CommonPublishFragment;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Forwards observed changes to the publish fragment.
 */
public final class PublishFragmentObserver implements Observer {
    /**
     * Shared across instances; when it is null, no interceptor call is made at all.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public CommonPublishFragment commonPublishFragment;

    public PublishFragmentObserver(CommonPublishFragment fragment) {
        Interceptable interceptable = $ic;
        // A Titan patch may take over construction.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = fragment;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag selects the patched constructor body, which skips storing the
            // fragment here.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        commonPublishFragment = fragment;
    }

    @Override
    public final void onChanged(Object oEvent) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, oEvent) == null) {
            // No cast is applied, so any value, including null, reaches onObservedChanged as an
            // Object.
            CommonPublishFragment.onObservedChanged(commonPublishFragment, oEvent);
            return;
        }
    }

}
