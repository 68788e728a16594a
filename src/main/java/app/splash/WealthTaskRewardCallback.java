/*
 * Adapts an RxJava Consumer to a WealthHandler: each value it accepts is cast to TaskRewordV1 and
 * passed, with the stored handler, to the static WealthHandler.onTaskReward. The constructor and
 * accept both check the static $ic hook before doing their own work. When no hook exists, the
 * constructor records the handler and accept forwards each reward.
 */
package app.splash;

import com.baidu.kc.network.TaskRewordV1;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import io.reactivex.rxjava3.functions.Consumer;

public final class WealthTaskRewardCallback implements Consumer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public WealthHandler handler;

    public WealthTaskRewardCallback(WealthHandler wealthHandler) {
        // Titan hotfix hook: an installed patch may take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = wealthHandler;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // If bit 0 of the flag is set, the patch builds the object, and returning here skips
            // assigning handler.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.handler = wealthHandler;
    }

    @Override 
    public final void accept(Object obj) {
        // Titan hotfix hook: a non-null result means a patch handled the call
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            // A value that is not a TaskRewordV1 throws ClassCastException, and a null value
            // reaches onTaskReward as null.
            WealthHandler.onTaskReward(this.handler, (TaskRewordV1) obj);
        }
    }
}
