/*
 * Wraps a UserViewModel as a no-argument Callback2 whose call runs UserViewModel.onDiscussionClick
 * on it. A Titan patch in $ic can replace the constructor or call.
 */
package app.user.home;

import com.baidu.baike.activity.user.UserViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import app.common.callback.Callback2;

public final class UserViewModelClearAction implements Callback2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The view model that call acts on. It is set once in the constructor on the unpatched path.
     */
    public UserViewModel viewModel;

    public UserViewModelClearAction(UserViewModel viewModel) {
        // Lets a Titan patch take over construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = viewModel;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 1 is set (a flag of 1 or 3), the patch supplies the whole constructor body
            // and the viewModel assignment is skipped.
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
        // invokeV takes only this, because call has no arguments. A non-null return skips
        // onDiscussionClick.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            UserViewModel.onDiscussionClick(viewModel);
            return;
        }
    }
}
