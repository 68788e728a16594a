/*
 * Singleton that runs StorageFile operations either synchronously through StorageWorker or
 * asynchronously as a StorageTask on one TaskParallel of type SERIAL. Async calls made off the
 * main thread are posted to a main-looper StorageHandler, which starts the task there. The manager
 * counts those posts so that executeAsync can refuse TRY_SUCCESS tasks when queued plus pending
 * work reaches the limit. Every async task carries the tag mTags and a key built from its path,
 * name and hash code, and cancelExecute uses the same pair to remove it.
 */
package com.baidu.storage;

import android.os.Handler;
import android.os.Looper;

import com.baidu.asyncTask.CommonAsyncTask;
import com.baidu.asyncTask.CommonUniqueId;
import com.baidu.asyncTask.TaskParallel;
import com.baidu.storage.opertion.StorageFile;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * @ClassName: StorageManager
 * @Description: 存储队列管理
 */
public class StorageManager {

    public static final int SUB_FOLDERS_COUNT = 100;
    /**
     * Tag put on every StorageTask started here. getTaskCount and removeAllTask look tasks up by
     * it.
     */
    public static CommonUniqueId mTags;
    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    public static volatile StorageManager mInstance;
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public int HANDLER_ID_READ_LIMIT;
    public Handler mHandler;
    /**
     * Messages posted to mHandler but not yet handled. They are added to the running task count
     * when the limit is checked.
     */
    public AtomicInteger mHandlerMessageCount;
    public TaskParallel mTaskParallel;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        boolean patched = false;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-1809207481, "Lcom/baidu/storage/StorageManager;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // 补丁接管静态初始化时跳过默认初始化
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-1809207481, "Lcom/baidu/storage/StorageManager;");
                    patched = true;
                }
            }
        }
        if (!patched) {
            mTags = CommonUniqueId.gen();
            mInstance = null;
        }
    }

    public StorageManager() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            // 补丁接管构造时直接返回
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        this.HANDLER_ID_READ_LIMIT = 1;
        this.mHandler = null;
        this.mHandlerMessageCount = null;
        this.mTaskParallel = null;
        // Each manager gets its own queue, created with type SERIAL and a fresh id.
        this.mTaskParallel = new TaskParallel(TaskParallel.ParallelType.SERIAL, CommonUniqueId.gen());
        this.mHandlerMessageCount = new AtomicInteger(0);
        // Bound to the main looper whichever thread first calls getInstance.
        this.mHandler = new StorageHandler(this, Looper.getMainLooper());
    }

    private String buildKey(StorageFile task) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65540, this, task)) != null) {
            return (String) invokeL.objValue;
        }
        if (task == null) {
            return null;
        }
        if (task.getPath() == null) {
            // For example, path "img", name "a.png" and hash 12345 give "img/a.png|12345". Because
            // hashCode is part of the key, cancelExecute only matches a task whose hashCode equals
            // that of the one started.
            return task.getName() + "|" + task.hashCode();
        }
        return task.getPath() + "/" + task.getName() + "|" + task.hashCode();
    }

    final boolean doAsyncExecute(StorageFile task) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65541, this, task)) != null) {
            return invokeL.booleanValue;
        }
        // task is not null-checked here; executeAsync rejects null before calling this.
        // StorageTask throws if the task's factory is null.
        StorageTask mAsyncTask = new StorageTask(task.getStorageFactory(), task);
        mAsyncTask.setTag(mTags);
        mAsyncTask.setParallel(this.mTaskParallel);
        mAsyncTask.setPriority(4);
        mAsyncTask.setKey(buildKey(task));
        // The argument array is empty because StorageTask works on the file given to its
        // constructor.
        mAsyncTask.execute(new StorageFile[0]);
        return true;
    }

    public static StorageManager getInstance() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65542, null)) != null) {
            return (StorageManager) invokeV.objValue;
        }
        // The read outside the lock avoids synchronizing once the instance exists, and the second
        // check inside the lock stops two threads from both creating one.
        if (mInstance == null) {
            synchronized (StorageManager.class) {
                if (mInstance == null) {
                    mInstance = new StorageManager();
                }
            }
        }
        return mInstance;
    }

    public void cancelExecute(StorageFile task) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, task) == null) {
            String key = buildKey(task);
            if (key != null) {
                // Removes every task with this tag and key. A null task gives a null key, and
                // nothing is removed.
                CommonAsyncTask.removeAllTask(mTags, key);
            }
        }
    }

    public boolean execute(StorageFile task) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048577, this, task)) != null) {
            return invokeL.booleanValue;
        }
        if (task == null) {
            return false;
        }
        StorageWorker worker = new StorageWorker(task.getStorageFactory(), task);
        // Runs on the calling thread. The result is passed to the task's onResponse and then
        // returned.
        boolean ret = worker.execute();
        task.onResponse(ret);
        return ret;
    }

    public boolean executeAsync(StorageFile task) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048578, this, task)) != null) {
            return invokeL.booleanValue;
        }
        if (task == null) {
            return false;
        }
        // Only TRY_SUCCESS tasks can be refused; other operation types are always accepted. For
        // example, with a limit of 6 and priority 0, four queued tasks plus two pending messages
        // reach 6, so false is returned. A higher priority raises the threshold.
        if (task.getOperateType() == StorageFile.OperateType.TRY_SUCCESS && CommonAsyncTask.getTaskCount(mTags) + this.mHandlerMessageCount.get() >= StorageSetting.getStorageTaskMaxCount() + task.getPriority()) {
            return false;
        }
        // 非主线程时通过主线程Handler转发
        if (Looper.myLooper() == null || Looper.getMainLooper() != Looper.myLooper()) {
            this.mHandlerMessageCount.incrementAndGet();
            this.mHandler.sendMessage(this.mHandler.obtainMessage(1, task));
            return true;
        }
        // On the main thread the task starts at once, and the counter is not touched.
        doAsyncExecute(task);
        return true;
    }
}
