/*
 * Adapts AuthRequestManager.ResultCallback to the avatar screen. Each result object goes to the
 * static AvatarViewModel.picSelectCallback together with the view model captured at construction.
 * The class-wide interceptor in $ic may handle construction or a result before that forwarding
 * happens.
 */
package app.profile;

import com.baidu.eureka.page.profile.AvatarViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.account2.AuthRequestManager;

public final class AvatarConsumerA implements AuthRequestManager.ResultCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The view model passed as the first argument on every result; it stays null if construction
     * was intercepted.
     */
    public AvatarViewModel viewModel;

    public AvatarConsumerA(AvatarViewModel viewModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = viewModel;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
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
    public final void onResult(Object obj) {
        Interceptable interceptable = $ic;
        // invokeL receives both this instance and the result, so a patch can act on either; a null
        // return lets picSelectCallback run.
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            AvatarViewModel.picSelectCallback(viewModel, obj);
            return;
        }
    }
}
