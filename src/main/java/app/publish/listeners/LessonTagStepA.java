/*
 * Implements Callback2 so a caller can retry later: call() passes the view model captured at
 * construction to the static LessonTagViewModel.retry. Construction and each call consult the
 * static $ic hook before doing their own work.
 */
package app.publish.listeners;

import com.baidu.eureka.page.publish.LessonTagViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.common.callback.Callback2;

/**
 * Retries through the lesson tag view model.
 * A Titan patch may take over construction and the call.
 */
public final class LessonTagStepA implements Callback2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public LessonTagViewModel viewModel;

    public LessonTagStepA(LessonTagViewModel lessonTagViewModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = lessonTagViewModel;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // If invokeUnInit leaves bit 1 set, invokeInitBody replaces the constructor body and
            // viewModel is not stored.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.viewModel = lessonTagViewModel;
    }

    @Override
    public final void call() {
        Interceptable interceptable = $ic;
        // retry runs only when no hook exists or invokeV returns null.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            LessonTagViewModel.retry(this.viewModel);
            return;
        }
    }
}
