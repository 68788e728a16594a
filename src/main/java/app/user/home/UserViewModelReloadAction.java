/*
 * Exposes UserViewModel.onSecondClick as a no-argument Callback2 bound to one view model. A Titan
 * patch in $ic can replace the constructor or call before the plain code runs.
 */
package app.user.home;

import com.baidu.baike.activity.user.UserViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import app.common.callback.Callback2;

public final class UserViewModelReloadAction implements Callback2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Holds the model onSecondClick receives. The plain constructor path writes it once, and call
     * reads it on each invocation.
     */
    public UserViewModel viewModel;

    public UserViewModelReloadAction(UserViewModel viewModel) {
        // Lets a Titan patch take over construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = viewModel;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // With bit 1 set, the patch performs construction and returns. The assignment below
            // then never runs from this code.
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
        // Runs only if no Titan patch handled the call.
        Interceptable interceptable = $ic;
        // call takes no arguments, so invokeV is given just this. A non-null return means
        // onSecondClick is skipped.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            UserViewModel.onSecondClick(viewModel);
            return;
        }
    }
}
