/*
 * Binds an AvatarViewModel to a Callback2 so that call() executes the view model's image-show
 * click command. The constructor keeps the view model, and each call looks up and runs its
 * command. Either step can be taken over by the interceptor held in $ic.
 */
package app.profile;

import com.baidu.eureka.page.profile.AvatarViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.common.callback.Callback2;

/**
 * Callback2 that runs AvatarViewModel.avatarImgShowClick for the bound view model.
 */
public final class AvatarImgShowClickAction implements Callback2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Read on every call; it is null if an interceptor handled construction and skipped the
     * assignment.
     */
    public AvatarViewModel viewModel;

    public AvatarImgShowClickAction(AvatarViewModel viewModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = viewModel;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // The early return hands the whole constructor body to invokeInitBody, with thisArg
            // pointing at this new instance.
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
        // avatarImgShowClick runs only when no interceptor is installed or invokeV returns null.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // The command is fetched on each call, so whatever command the view model holds at
            // that moment is executed.
            viewModel.getAvatarImgShowClick().execute();
            return;
        }
    }
}
