/*
 * Binds a ProfileViewModel to a Callback2 so that each call() executes the view model's personal
 * click command. The constructor keeps the view model unless the interceptor in $ic takes over
 * construction. Each call looks up the current command and runs it.
 */
package app.profile;

import com.baidu.eureka.page.profile.ProfileViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.common.callback.Callback2;

/**
 * Callback2 that triggers ProfileViewModel.personalClick for the bound view model.
 */
public final class PersonalClickAction implements Callback2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The view model read on every call; it stays null when construction was handled by the
     * interceptor.
     */
    public ProfileViewModel viewModel;

    public PersonalClickAction(ProfileViewModel viewModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = viewModel;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // If this bit is clear, the interceptor only saw the argument, and construction
            // continues to the assignment below.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        Interceptable interceptable = $ic;
        // A non-null invokeV result replaces the whole body, and personalClick is then skipped.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // The command is fetched from the view model at call time, not cached when this action
            // is built.
            viewModel.getPersonalClick().execute();
            return;
        }
    }
}
