/*
 * Holds one shared manager that keeps pending network tasks in per-priority queues alongside a
 * pool of at most six download engines. enqueueTask adds a task under a priority value, and
 * pollTask hands back the oldest task from the lowest-index non-empty queue. acquireEngine reuses
 * an idle recycled engine or grows the pool. Callers share the queues, engines and pause flag
 * through getInstance, and the queue and engine methods lock on the manager. Each method first
 * offers its call to $ic, and a non-null result replaces the body.
 */
package net.obvodor;

import android.annotation.SuppressLint;
import android.content.Context;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.webkit.net.BdNetEngine;
import com.baidu.webkit.net.BdNetTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public final class NetTaskManager {

    public static Interceptable $ic;
    /**
     * isPaused reads this flag; no method here assigns it, so it stays false unless set from
     * outside.
     */
    public static boolean paused;
    /**
     * The priority values enqueueTask accepts. The position of a value is the index of its queue,
     * so lower positions are served first by pollTask.
     */
    public static int[] priorities;
    public transient FieldHolder $fh;

    public Vector<BdNetEngine> engines;

    /**
     * One queue per entry of priorities, in the same order.
     */
    public List<Vector<BdNetTask>> taskQueues;

    public Context context;

    @SuppressLint({"StaticFieldLeak"})
    public static NetTaskManager instance;
    public static final String TAG = "a";

    static {
        ClassClinitInterceptable classClinitInterceptable = ClassClinitInterceptorStorage.$ic;
        if (classClinitInterceptable != null) {
            InterceptResult invokeClinit = classClinitInterceptable.invokeClinit(2049275855, "Lg/c/i0/b/a;");
            if (invokeClinit != null) {
                Interceptable interceptor = invokeClinit.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // When the clinit interceptor reports flag bit 1, invokePostClinit runs and
                // priorities is not assigned here; every other path assigns the four default
                // values.
                if ((invokeClinit.flags & 1) != 0) {
                    classClinitInterceptable.invokePostClinit(2049275855, "Lg/c/i0/b/a;");
                } else {
                    priorities = new int[]{0, 1, 2, 3};
                }
            } else {
                priorities = new int[]{0, 1, 2, 3};
            }
        } else {
            priorities = new int[]{0, 1, 2, 3};
        }
    }

    public NetTaskManager() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
        // Builds four empty queues, one per priority value, plus an empty engine pool.
        int length = priorities.length;
        this.taskQueues = new ArrayList(length);
        for (int i = 0; i < length; i++) {
            this.taskQueues.add(new Vector<>());
        }
        this.engines = new Vector<>();
    }

    public static NetTaskManager getInstance() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65538, null)) != null) {
            return (NetTaskManager) invokeV.objValue;
        }
        // Locking on the class keeps two racing threads from creating two managers. The field is
        // read once into a local while the lock is held.
        synchronized (NetTaskManager.class) {
            NetTaskManager manager = instance;
            if (manager == null) {
                manager = new NetTaskManager();
                instance = manager;
            }
            return manager;
        }
    }

    public static boolean isPaused() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65539, null)) != null) {
            return invokeV.booleanValue;
        }
        return paused;
    }

    public static void clearInstance() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65540, null) == null) {
            // The shared reference is dropped without locking, so the next getInstance builds a
            // fresh manager with empty queues and no engines.
            instance = null;
        }
    }

    public final BdNetTask pollTask() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return (BdNetTask) invokeV.objValue;
        }
        synchronized (this) {
            int size = this.taskQueues.size();
            // Scans from index 0, so a task at priority 0 comes out before any at 3. Within one
            // queue, tasks leave in insertion order, and the method returns null when every queue
            // is empty.
            for (int i = 0; i < size; i++) {
                Vector<BdNetTask> vector = this.taskQueues.get(i);
                if (vector.size() > 0) {
                    return vector.remove(0);
                }
            }
            return null;
        }
    }

    // Reuses an idle recycled engine, or creates a new one while fewer than six exist.
    public final BdNetEngine acquireEngine() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048578, this)) != null) {
            return (BdNetEngine) invokeV.objValue;
        }
        synchronized (this) {
            int size = this.engines.size();
            for (int i = 0; i < size; i++) {
                BdNetEngine bdNetEngine = this.engines.get(i);
                // An engine is reused only when it is both not working and marked recycled.
                // allocate is called before it is handed out in either branch.
                if (!bdNetEngine.isWorking() && bdNetEngine.isRecycle()) {
                    bdNetEngine.allocate();
                    return bdNetEngine;
                }
            }
            if (size < 6) {
                BdNetEngine bdNetEngine2 = new BdNetEngine();
                bdNetEngine2.allocate();
                this.engines.add(bdNetEngine2);
                return bdNetEngine2;
            }
            // Six engines already exist and none is free, so the caller gets null.
            return null;
        }
    }

    public final void enqueueTask(BdNetTask bdNetTask, int priority) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(1048577, this, bdNetTask, priority) == null) {
            synchronized (this) {
                // A null task is ignored.
                if (bdNetTask != null) {
                    // Rebuilds the queues if the list is missing or empty, so adding still works
                    // after the list was cleared.
                    if (this.taskQueues == null) {
                        this.taskQueues = new ArrayList(priorities.length);
                    }
                    if (this.taskQueues.isEmpty()) {
                        for (int i2 = 0; i2 < priorities.length; i2++) {
                            this.taskQueues.add(new Vector<>());
                        }
                    }
                    int length = priorities.length;
                    // Example: priority 2 equals priorities[2], so the task goes into the third
                    // queue. A value such as 7 matches no entry, and the task is dropped without
                    // notice.
                    for (int index = 0; index < length; index++) {
                        if (priority == priorities[index]) {
                            this.taskQueues.get(index).add(bdNetTask);
                            return;
                        }
                    }
                }
            }
        }
    }
}
