/*
 * Runs one network task for a BdNet, taking a download engine from the shared NetTaskManager.
 * startTask binds the task to this runner and its net, then either starts the download on an
 * engine or, when the pool gives none, queues the task by priority. stopTask detaches and stops
 * the current task. hasTask reports whether the task field is set. The net given to the
 * constructor becomes the event listener of each engine this runner attaches or acquires. Each
 * method first offers its call to $ic and uses any non-null result in its place.
 */
package net.obvodor;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.webkit.net.BdNet;
import com.baidu.webkit.net.BdNetEngine;
import com.baidu.webkit.net.BdNetTask;
import com.baidu.webkit.sdk.Log;

public class NetTaskRunner {

    public static Interceptable $ic;

    public static final String TAG;

    public BdNetTask task;

    public BdNetEngine engine;
    public transient FieldHolder $fh;

    public BdNet net;

    static {
        TAG = "b";
        ClassClinitInterceptable classClinitInterceptable = ClassClinitInterceptorStorage.$ic;
        if (classClinitInterceptable != null) {
            InterceptResult invokeClinit = classClinitInterceptable.invokeClinit(2049275886, "Lg/c/i0/b/b;");
            if (invokeClinit != null) {
                if (invokeClinit.interceptor != null) {
                    $ic = invokeClinit.interceptor;
                }
                if ((invokeClinit.flags & 1) != 0) {
                    classClinitInterceptable.invokePostClinit(2049275886, "Lg/c/i0/b/b;");
                }
            }
        }
    }

    public NetTaskRunner(BdNet bdNet) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{bdNet};
            interceptable.invokeUnInit(65537, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
        this.net = bdNet;
    }

    public final void attachEngine(BdNetEngine bdNetEngine) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, bdNetEngine) == null) {
            this.engine = bdNetEngine;
            // The engine reports its events to the net given at construction.
            bdNetEngine.setEventListener(this.net);
        }
    }

    public final boolean hasTask() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048577, this)) != null) {
            return invokeV.booleanValue;
        }
        return this.task != null;
    }

    public final boolean startTask(BdNetTask bdNetTask) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048578, this, bdNetTask)) != null) {
            return invokeL.booleanValue;
        }
        // A null task is refused without touching any state.
        if (bdNetTask == null) {
            return false;
        }
        try {
            this.task = bdNetTask;
            bdNetTask.setNet(this.net);
            this.task.setWorker(this);
            // The first runner to start a task supplies the manager's context from its net; later
            // runners leave it unchanged.
            if (NetTaskManager.getInstance().context == null) {
                NetTaskManager.getInstance().context = this.net.getContext();
            }
            this.engine = NetTaskManager.getInstance().acquireEngine();
            BdNetEngine bdNetEngine = this.engine;
            if (bdNetEngine != null) {
                bdNetEngine.setEventListener(this.net);
                NetTaskManager.getInstance();
                // When paused, only a higher-priority task starts. Otherwise nothing is started,
                // but the engine stays assigned to this runner and true is still returned.
                if (!NetTaskManager.isPaused()) {
                    this.engine.startDownload(this.task);
                } else if (this.task.isHigherPriority()) {
                    this.engine.startDownload(this.task);
                }
            } else {
                // No engine free: queue the task unless paused and it is not high priority.
                NetTaskManager.getInstance();
                if (!NetTaskManager.isPaused() || this.task.isHigherPriority()) {
                    BdNetTask bdNetTask3 = this.task;
                    // A task with no priority is queued as PRIORITY_NORMAL. The enum ordinal
                    // becomes the priority value, so it must appear in NetTaskManager.priorities
                    // or the task is dropped.
                    if (bdNetTask3.getTaskPriority() == null) {
                        NetTaskManager.getInstance().enqueueTask(bdNetTask3, BdNetTask.b_2.PRIORITY_NORMAL.ordinal());
                    } else {
                        NetTaskManager.getInstance().enqueueTask(bdNetTask3, bdNetTask3.getTaskPriority().ordinal());
                    }
                }
            }
            return true;
        } catch (Exception unused) {
            BdNetEngine bdNetEngine2 = this.engine;
            if (bdNetEngine2 != null) {
                bdNetEngine2.recycle();
            }
            BdNet bdNet = this.net;
            if (bdNet != null) {
                bdNet.startError(bdNetTask);
                return false;
            }
            return false;
        }
    }

    public final void stopTask() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            try {
                // The worker link is cleared before stop, and task is nulled afterwards so hasTask
                // reports false. If setWorker or stop throws, the exception is only logged and
                // task keeps its value, so hasTask still reports true.
                if (this.task != null) {
                    this.task.setWorker(null);
                    this.task.stop();
                    this.task = null;
                }
            } catch (Exception e2) {
                Log.d(TAG, "stop Exception", e2);
            }
        }
    }
}
