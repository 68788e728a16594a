/*
 * Makes a Callback2 that runs UserViewModel.onMsgClick on the view model given at construction.
 * Titan hooks in $ic can intercept the constructor or call.
 */
package app.user.home;

import com.baidu.baike.activity.user.UserViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import app.common.callback.Callback2;

public final class UserViewModelSaveAction implements Callback2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Public field read by call. It is set here only when the constructor is not taken over by a
     * patch.
     */
    public UserViewModel viewModel;

    public UserViewModelSaveAction(UserViewModel viewModel) {
        // Lets a Titan patch take over construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = viewModel;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // A flag of 1 or 3 hands the constructor body to the patch and returns. A flag of 0 or
            // 2 reaches the plain viewModel assignment.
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
        // Without a patch, each call runs onMsgClick. With one, the call runs only when invokeV
        // returns null.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            UserViewModel.onMsgClick(viewModel);
            return;
        }
    }
}
