/*
 * Adapts a SwanItemViewModel to the Callback2 interface. The constructor stores the view model,
 * and each call() hands it to the static SwanItemViewModel.reportVenueClick. Before either step
 * runs, $ic gets the chance to handle it.
 */
package app.home.list;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.common.callback.Callback2;

public final class FinishTaskAction implements Callback2 {
    // Set by the Titan hotfix runtime to intercept calls.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SwanItemViewModel action;

    public FinishTaskAction(SwanItemViewModel swanItemViewModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = swanItemViewModel;
            // invokeUnInit lets the interceptor see the constructor argument first. If it sets bit
            // 1 of context.flag, invokeInitBody replaces the normal body, and action is never
            // assigned.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.action = swanItemViewModel;
    }

    @Override // app.ui.util.callback.Callback2
    public final void call() {
        Interceptable interceptable = $ic;
        // A non-null result from invokeV means the interceptor already handled call(), so the
        // venue click is not reported.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            SwanItemViewModel.reportVenueClick(this.action);
            return;
        }
    }
}
