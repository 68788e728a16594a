/*
 * Implements a no-argument Callback2 that calls AddPublishViewModel.showDocOptions with the stored
 * view model. Construction and each call are first offered to the Titan interceptor in $ic.
 */
package app.publish.listeners;

import app.common.callback.Callback2;

import com.baidu.eureka.page.publish.AddPublishViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Runs an action on the publish view model.
 */
public final class PublishViewModelAction implements Callback2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Read on each call(); assigned only on the plain constructor path.
     */
    public AddPublishViewModel publishViewModel;

    public PublishViewModelAction(AddPublishViewModel viewModel) {
        Interceptable interceptable = $ic;
        // A Titan patch may take over construction.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = viewModel;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When invokeUnInit leaves bit 1 set, invokeInitBody runs in place of the assignment
            // and the constructor returns.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        publishViewModel = viewModel;

    }

    @Override
    public final void call() {
        Interceptable interceptable = $ic;
        // The plain path runs when $ic is null or invokeV returns null; any other result means the
        // patch handled the call.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            AddPublishViewModel.showDocOptions(publishViewModel);
            return;
        }
    }
}
