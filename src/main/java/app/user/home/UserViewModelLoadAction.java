/*
 * Adapts a UserViewModel to the Callback2 interface so that calling it invokes
 * UserViewModel.onChangeClick on that model. A Titan patch in $ic can stand in for the constructor
 * or call.
 */
package app.user.home;

import com.baidu.baike.activity.user.UserViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import app.common.callback.Callback2;

public final class UserViewModelLoadAction implements Callback2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Captured by the constructor and read on every call. It is left unset by this code when a
     * patch runs the constructor body.
     */
    public UserViewModel viewModel;

    public UserViewModelLoadAction(UserViewModel viewModel) {
        // Lets a Titan patch take over construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = viewModel;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // A flag of 1 or 3 hands construction to the patch and returns early. A flag of 0 or 2
            // continues to the plain assignment.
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
        // With no patch installed, every call reaches onChangeClick. With a patch, only a null
        // from invokeV lets it run.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            UserViewModel.onChangeClick(viewModel);
            return;
        }
    }
}
