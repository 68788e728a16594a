/*
 * Callback2 that, when called, passes its SecondVideoTarget to the static
 * SecondVideoTarget.refreshTarget. The constructor sets the target once, but skips the assignment
 * when the interceptor sets flag bit 1, and then target stays null.
 */
package app.home.secondvideo;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.common.callback.Callback2;

public final class BaseAdapterCallback implements Callback2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SecondVideoTarget target;

    public BaseAdapterCallback(SecondVideoTarget secondVideoTarget) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {secondVideoTarget};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        // The same target is used for every later call, however many times call runs.
        this.target = secondVideoTarget;
    }

    @Override // app.common.callback.Callback2
    public final void call() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            SecondVideoTarget.refreshTarget(this.target);
        }
    }
}
