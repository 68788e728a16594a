package app.profile;

import com.baidu.eureka.page.profile.ProfileViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.common.callback.Callback2;

/**
 * Forwards the action to the profile view model's avatar click handler.
 * A Titan patch may take over construction and the call.
 */
public final class AvatarClickAction implements Callback2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ProfileViewModel viewModel;

    public AvatarClickAction(ProfileViewModel profileViewModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = profileViewModel;
            // The single argument reaches the patch in initArgs slot 0 before this call.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // With bit 1 set the patch owns construction, and viewModel stays null unless it sets
            // the field.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.viewModel = profileViewModel;
    }

    @Override
    public final void call() {
        Interceptable interceptable = $ic;
        // A null result, or no patch at all, falls through to avatarClick; anything else skips
        // it.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this.viewModel.getAvatarClick().execute();
            return;
        }
    }
}
