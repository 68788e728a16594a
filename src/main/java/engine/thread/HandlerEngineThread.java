/*
 * Runs a V8Engine on its own Android Looper thread. start spawns the thread once; its EngineLooper
 * prepares a looper, publishes a Handler, starts the engine and loops. post, postDelayed and
 * postNow all forward to that Handler and drop the work while it is still null. shutdown and the
 * looper thread hand off through this object's monitor and shutdownRequested. Each method first
 * asks the static $ic hook and runs its own body only when the hook returns null.
 */
package engine.thread;

import android.os.Handler;
import android.os.Looper;

import com.baidu.searchbox.v8engine.V8Engine;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class HandlerEngineThread implements EngineThread {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public V8Engine engine;

    public Thread thread;

    /**
     * Volatile because it is written on the looper thread and read by callers on other threads; it
     * stays null until run has prepared the looper.
     */
    public volatile Handler handler;

    /**
     * Read and written under this object's monitor, as is the handler assignment in run, so either
     * shutdown sees the handler or run sees the request.
     */
    private boolean shutdownRequested;

    public HandlerEngineThread(V8Engine engine) {
        // If the hook's init context comes back with bit 1 of its flag set, the hook handles
        // construction and the field assignments below are skipped.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{engine};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        thread = null;
        this.engine = engine;
    }

    @Override
    public void start(V8Engine engine) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, engine) == null) {
            // Only the first call makes a thread; its name comes from the engine passed here,
            // while the loop starts the engine given to the constructor.
            if (thread == null) {
                thread = new Thread(new EngineLooper());
                thread.setName(engine.threadName());
                thread.start();
            }
        }
    }

    @Override
    public void shutdown() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048581, this) == null) {
            // If the looper thread has not created the handler yet, it is told not to start the
            // loop. Otherwise pending messages are cleared first, then the loop is told to exit.
            synchronized (this) {
                if (handler == null) {
                    shutdownRequested = true;
                    return;
                }
            }
            // Clearing the queue before quitSafely discards work posted earlier instead of running
            // it.
            handler.removeCallbacksAndMessages(null);
            handler.getLooper().quitSafely();
        }
    }

    @Override
    public void post(Runnable runnable) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, runnable) == null) {
            if (handler == null) {
                return;
            }
            handler.post(runnable);
        }
    }

    @Override
    public void postDelayed(Runnable runnable, long delay) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLJ(1048579, this, runnable, delay) == null) {
            if (handler == null) {
                return;
            }
            handler.postDelayed(runnable, delay);
        }
    }

    @Override
    public void postNow(Runnable runnable) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048580, this, runnable) == null) {
            if (handler == null) {
                return;
            }
            handler.post(runnable);
        }
    }

    /**
     * Get v8 engine thread
     */
    @Override
    public Thread getThread() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (Thread) result.objValue;
            }
        }
        // Taken from the handler's looper, so this is null until run creates the handler, even
        // after start has set the thread field.
        if (handler != null) {
            return handler.getLooper().getThread();
        }
        return null;
    }

    public class EngineLooper implements Runnable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public EngineLooper() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                context.initArgs = new Object[]{HandlerEngineThread.this};
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }

        @Override
        public void run() {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
                // Prepared before new Handler() so that the handler binds to this thread's looper.
                Looper.prepare();
                synchronized (HandlerEngineThread.this) {
                    // A shutdown that came first ends the thread here, before any handler, engine
                    // start or loop.
                    if (shutdownRequested) {
                        return;
                    }
                    handler = new Handler();
                }
                // The engine starts only after the handler is published, so posts from this point
                // on are accepted; loop then blocks until quitSafely.
                engine.startEngineInternal();
                Looper.loop();
            }
        }
    }
}
