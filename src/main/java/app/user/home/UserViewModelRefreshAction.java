/*
 * Binds a UserViewModel to a Callback2 so that each call invokes UserViewModel.onFavoriteClick on
 * it. A Titan patch in $ic may take over the constructor or call.
 */
package app.user.home;

import com.baidu.baike.activity.user.UserViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import app.common.callback.Callback2;

public final class UserViewModelRefreshAction implements Callback2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The target of onFavoriteClick. It is only set by this code when construction is not handed
     * to a patch.
     */
    public UserViewModel viewModel;

    public UserViewModelRefreshAction(UserViewModel viewModel) {
        // Lets a Titan patch take over construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = viewModel;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 decides the path. For example, a flag of 3 runs the patched body and returns,
            // while 2 falls through and stores viewModel.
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
        // A null $ic short-circuits straight to onFavoriteClick. Otherwise a non-null result from
        // invokeV skips it.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            UserViewModel.onFavoriteClick(viewModel);
            return;
        }
    }
}
