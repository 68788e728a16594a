package app.profile;

import com.baidu.eureka.page.profile.ProfileViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.common.callback.Callback2;

/**
 * Forwards the action to the profile view model's expertise click handler.
 * A Titan patch may take over construction and the call.
 */
public final class ExpertiseClickAction implements Callback2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ProfileViewModel viewModel;

    public ExpertiseClickAction(ProfileViewModel profileViewModel) {
        // Without a patch installed, the constructor only stores the view model.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = profileViewModel;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag means the patch runs the constructor body, so viewModel is not
            // assigned here.
            if ((flag & 1) != 0) {
                // The body call gets only the id and context, so the new instance must go into the
                // context first.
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
        // Any non-null result means the patch handled the call and expertiseClick is skipped.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this.viewModel.getExpertiseClick().execute();
            return;
        }
    }
}
