/*
 * Adapts AvatarViewModel's playVideo command to Callback2. The view model is captured once, and
 * each call() looks the command up again through getPlayVideo() before executing it, so it runs
 * whatever that getter returns at that moment. The Titan interceptor in $ic may take over either
 * the constructor or call().
 */
package app.profile;

import com.baidu.eureka.page.profile.AvatarViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.common.callback.Callback2;

/**
 * Callback2 bound to one AvatarViewModel; each call() runs its playVideo command.
 */
public final class PlayVideoAction implements Callback2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public AvatarViewModel viewModel;

    public PlayVideoAction(AvatarViewModel viewModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = viewModel;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Flag bit 1 means the interceptor ran the constructor body, so viewModel is not
            // assigned here.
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
        // A non-null invokeV result means the interceptor handled call(), so playVideo never
        // runs.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            viewModel.getPlayVideo().execute();
            return;
        }
    }
}
