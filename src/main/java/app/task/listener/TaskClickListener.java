/*
 * Routes Android click events to a TaskGongyiFloatingView. The constructor keeps the view, and
 * onClick passes that view and the clicked View to the static
 * TaskGongyiFloatingView.onFloatingClick. Both the constructor and onClick first offer themselves
 * to $ic, and they run their own body only when $ic is null or declines.
 */
package app.task.listener;

import android.view.View;

import com.baidu.baike.activity.home.task.TaskGongyiFloatingView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class TaskClickListener implements View.OnClickListener {
    // Set by the Titan hotfix runtime to intercept calls.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public TaskGongyiFloatingView floatingView;

    public TaskClickListener(TaskGongyiFloatingView taskGongyiFloatingView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = taskGongyiFloatingView;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag returned through invokeUnInit means the interceptor supplies the
            // whole constructor, so floatingView stays null on that path.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.floatingView = taskGongyiFloatingView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        // A null result from invokeL means nothing intercepted the click, so it is forwarded with
        // the original View argument.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            TaskGongyiFloatingView.onFloatingClick(this.floatingView, view);
            return;
        }
    }
}
