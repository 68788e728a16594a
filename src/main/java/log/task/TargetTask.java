/*
 * Runnable that wraps one LoggerImpl and calls its execute() method when run. An installed
 * interceptor can take over both the constructor, leaving target unset, and run(), skipping
 * execute.
 */
package log.task;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class TargetTask implements Runnable {

    public static Interceptable $ic;

    public transient FieldHolder $fh;

    /**
     * Set only on the constructor's normal path; when the interceptor's init body takes over, the
     * assignment below is skipped and target stays null unless that body sets it.
     */
    public LoggerImpl target;

    /**
     * Instantiates a new Target task.
     *
     * @param target the target
     */
    public TargetTask(LoggerImpl target) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // The target is passed in initArgs so an interceptor's init body can see the
            // constructor argument.
            context.initArgs = new Object[] { target };
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.target = target;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // target is not null-checked, so a null target makes run() throw NullPointerException.
            target.execute();
        }
    }
}
