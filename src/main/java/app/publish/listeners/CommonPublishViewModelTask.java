/*
 * Callback that keeps one CommonPublishViewModel and, when called, passes it to the static
 * CommonPublishViewModel.clearObservables. Both construction and call first consult the class-wide
 * $ic, where an installed Titan Interceptable can take over.
 */
package app.publish.listeners;

import app.common.callback.Callback;

import com.baidu.eureka.page.publish.CommonPublishViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class CommonPublishViewModelTask implements Callback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public CommonPublishViewModel viewModel;

    public CommonPublishViewModelTask(CommonPublishViewModel viewModel) {
        // A Titan hotfix patch may take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = viewModel;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // If flag is odd (1 or 3), thisArg is set, invokeInitBody builds the object, and the
            // early return skips storing viewModel. If flag is even (0 or 2), the argument is
            // stored.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        // Runs the original body unless a Titan patch handled the call
        Interceptable interceptable = $ic;
        // With no handler installed, the call always reaches clearObservables. A handler that
        // returns a non-null result stops it from running for that call.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            CommonPublishViewModel.clearObservables(this.viewModel);
            return;
        }
    }
}
