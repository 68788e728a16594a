/*
 * Implements Callback2 so a caller can show the voice options later: call() hands the view model
 * captured at construction to the static AddPublishViewModel.showVoiceOptions. Construction and
 * each call consult the static $ic hook before doing their own work.
 */
package app.publish.listeners;

import com.baidu.eureka.page.publish.AddPublishViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.common.callback.Callback2;

/**
 * Shows the voice options through the publish view model.
 * A Titan patch may take over construction and the call.
 */
public final class AddPublishStepE implements Callback2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public AddPublishViewModel viewModel;

    public AddPublishStepE(AddPublishViewModel addPublishViewModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = addPublishViewModel;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // If invokeUnInit leaves bit 1 set, invokeInitBody runs the constructor body instead
            // and viewModel is not stored here.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.viewModel = addPublishViewModel;
    }

    @Override
    public final void call() {
        Interceptable interceptable = $ic;
        // showVoiceOptions runs only when no hook exists or invokeV returns null.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            AddPublishViewModel.showVoiceOptions(this.viewModel);
            return;
        }
    }
}
