/*
 * Turns each binding callback value into a text-change call on LessonTagViewModel, casting the
 * value to String. The Titan interceptor in $ic may take over the constructor or the call first.
 */
package app.publish.listeners;

import com.baidu.kc.framework.binding.command.BindingConsumer;

import com.baidu.eureka.page.publish.LessonTagViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Passes changed text on to the lesson tag view model.
 */
public final class LessonTagConsumer implements BindingConsumer {
    /**
     * One static hook serves all instances; while it is null, construction and call run their
     * plain bodies.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public LessonTagViewModel lessonTagViewModel;

    public LessonTagConsumer(LessonTagViewModel viewModel) {
        Interceptable interceptable = $ic;
        // A Titan patch may take over construction.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = viewModel;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When invokeUnInit sets bit 1, the patch runs the constructor body and this
            // instance's field assignment is skipped.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        lessonTagViewModel = viewModel;
    }

    @Override
    public final void call(final Object t) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, t) == null) {
            // A non-String value throws ClassCastException at this cast; null passes through to
            // onTextChanged.
            LessonTagViewModel.onTextChanged(lessonTagViewModel, (String) t);
            return;
        }
    }

}
