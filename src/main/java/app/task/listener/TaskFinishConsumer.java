/*
 * Acts as an RxJava success consumer for a TaskGongyiFloatingView. The view is captured at
 * construction, and each accepted value, cast to TaskFinishV1, goes to the static
 * TaskGongyiFloatingView.onTaskFinished together with that view. $ic is consulted before the
 * constructor body and before each accept, and it can replace either one.
 */
package app.task.listener;

import com.baidu.baike.activity.home.task.TaskGongyiFloatingView;
import com.baidu.kc.network.TaskFinishV1;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import io.reactivex.rxjava3.functions.Consumer;

public final class TaskFinishConsumer implements Consumer {
    // Set by the Titan hotfix runtime to intercept calls.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public TaskGongyiFloatingView floatingView;

    public TaskFinishConsumer(TaskGongyiFloatingView taskGongyiFloatingView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = taskGongyiFloatingView;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // If invokeUnInit leaves bit 1 set in context.flag, invokeInitBody runs in place of
            // the assignment below, and floatingView remains null.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.floatingView = taskGongyiFloatingView;
    }

    @Override // Consumer
    public final void accept(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            // Runs only when $ic is absent or invokeL returns null. A value of any type other than
            // TaskFinishV1 fails the cast with ClassCastException.
            TaskGongyiFloatingView.onTaskFinished(this.floatingView, (TaskFinishV1) obj);
            return;
        }
    }
}
