/*
 * Packages UserViewModel.onBrowseClick as a Callback2 bound to a single view model. A Titan patch
 * in $ic may stand in for the constructor or call.
 */
package app.user.home;

import com.baidu.baike.activity.user.UserViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import app.common.callback.Callback2;

public final class UserViewModelSyncAction implements Callback2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The model passed to onBrowseClick. The unpatched constructor stores it once, and each call
     * reads it.
     */
    public UserViewModel viewModel;

    public UserViewModelSyncAction(UserViewModel viewModel) {
        // Lets a Titan patch take over construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = viewModel;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Only bit 1 is tested. For example, a flag of 1 runs the patched body and returns,
            // leaving viewModel unset by this code.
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
        // invokeV receives only this. Any non-null return counts as handled, and onBrowseClick is
        // not run.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            UserViewModel.onBrowseClick(viewModel);
            return;
        }
    }
}
