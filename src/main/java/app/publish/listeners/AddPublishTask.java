/*
 * Callback that keeps one AddPublishViewModel and, when called, passes it to the static
 * AddPublishViewModel.onCloseClick. The constructor and call both read the class-wide $ic, so one
 * installed Titan Interceptable can take over either step for every instance.
 */
package app.publish.listeners;

import app.common.callback.Callback;

import com.baidu.eureka.page.publish.AddPublishViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class AddPublishTask implements Callback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public AddPublishViewModel viewModel;

    public AddPublishTask(AddPublishViewModel viewModel) {
        // A Titan hotfix patch may take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = viewModel;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // With bit 0 of flag set (flag 1 or 3), the init body runs on this object and the
            // constructor returns before the assignment, so viewModel stays null unless that body
            // sets it. Flag 0 or 2 falls through to the assignment.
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
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            AddPublishViewModel.onCloseClick(this.viewModel);
            return;
        }
    }
}
