/*
 * Main-looper Handler that receives storage tasks posted from other threads by
 * StorageManager.executeAsync and starts them with doAsyncExecute. The manager increments its
 * pending-message counter before each post, and the counter is decremented here, so it tracks
 * messages still waiting in the queue.
 */
package com.baidu.storage;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.storage.opertion.StorageFile;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 在主线程中提交StorageManager的异步任务
 */
public class StorageHandler extends Handler {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Owner whose pending counter and async start this handler uses.
     */
    public final StorageManager mManager;

    public StorageHandler(StorageManager manager, Looper looper) {
        // A constructor must call super first, so the looper is bound even when the interceptor
        // takes over construction.
        super(looper);
        mManager = manager;
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = manager;
            args[1] = looper;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // 补丁接管构造时直接返回
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        Interceptable interceptable = $ic;
        // Only messages with what == 1 are handled. A non-null interceptor result skips handling
        // entirely.
        if ((interceptable == null || interceptable.invokeL(1048576, this, msg) == null) && msg.what == 1) {
            // Decremented before the type check, so a message carrying an object that is not a
            // StorageFile still frees its place in the count.
            mManager.mHandlerMessageCount.decrementAndGet();
            if (msg.obj != null && (msg.obj instanceof StorageFile)) {
                mManager.doAsyncExecute((StorageFile) msg.obj);
            }
        }
    }
}
