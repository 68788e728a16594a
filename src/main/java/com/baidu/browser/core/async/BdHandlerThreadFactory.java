/*
 * Hands out BdHandlerThread instances by name from a static cache, creating and starting a thread
 * the first time a name is requested and returning that same thread afterwards. The overloads
 * chain down to getHandlerThread(name, priority), which does the real work, and every cache read
 * and write happens while holding the class lock. quit stops a thread through realquit and drops
 * it from the cache, so its name can later get a fresh thread. Every method first offers its call
 * to the static interceptor $ic and returns that result instead when it is non-null.
 */
package com.baidu.browser.core.async;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.HashMap;

public final class BdHandlerThreadFactory {
    public static Interceptable $ic;
    /**
     * Name-to-thread cache shared by all callers and guarded by the class lock, which every access
     * here takes.
     */
    public static HashMap<String, BdHandlerThread> mHTcache;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        InterceptResult invokeClinit = interceptable != null
                ? interceptable.invokeClinit(518795285, "Lcom/baidu/browser/core/async/BdHandlerThreadFactory;")
                : null;
        if (invokeClinit == null) {
            mHTcache = new HashMap<>();
        } else {
            Interceptable interceptor = invokeClinit.interceptor;
            if (interceptor != null) {
                $ic = interceptor;
            }
            // The interceptor may take over the class initialization.
            if ((invokeClinit.flags & 1) != 0) {
                interceptable.invokePostClinit(518795285, "Lcom/baidu/browser/core/async/BdHandlerThreadFactory;");
            } else {
                mHTcache = new HashMap<>();
            }
        }
    }

    public BdHandlerThreadFactory() {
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
    }

    public static BdHandlerThread getHandlerThread() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65538, null)) != null) {
            return (BdHandlerThread) invokeV.objValue;
        }
        // The class lock is reentrant, so the nested synchronized blocks in the chained overloads
        // do not block each other.
        synchronized (BdHandlerThreadFactory.class) {
            // The name is the current time in milliseconds, so two calls in the same millisecond
            // get the same cached thread rather than two threads.
            return getHandlerThread(String.valueOf(System.currentTimeMillis()));
        }
    }

    public static BdHandlerThread getHandlerThread(String name) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65539, null, name)) != null) {
            return (BdHandlerThread) invokeL.objValue;
        }
        synchronized (BdHandlerThreadFactory.class) {
            // Priority 0 is passed for new threads; an existing thread keeps the priority it was
            // created with.
            return getHandlerThread(name, 0);
        }
    }

    public static BdHandlerThread getHandlerThread(String name, int priority) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLI = interceptable.invokeLI(65540, null, name, priority)) != null) {
            return (BdHandlerThread) invokeLI.objValue;
        }
        synchronized (BdHandlerThreadFactory.class) {
            // A cached thread is returned as is, so the priority argument matters only when the
            // name is new.
            if (mHTcache.containsKey(name)) {
                BdHandlerThread cachedThread = mHTcache.get(name);
                if (cachedThread != null) {
                    return cachedThread;
                }
            }
            BdHandlerThread bdHandlerThread = new BdHandlerThread(name, priority);
            try {
                // A failure to start is swallowed and the thread is still cached, so callers get
                // it back under this name either way.
                bdHandlerThread.start();
            } catch (Exception unused) {
            }
            mHTcache.put(name, bdHandlerThread);
            return bdHandlerThread;
        }
    }

    public static void quit(String name) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65542, null, name) == null) {
            synchronized (BdHandlerThreadFactory.class) {
                if (name != null) {
                    // An unknown name yields null from the map, which the other overload ignores;
                    // a null name is ignored here.
                    quit(mHTcache.get(name));
                }
            }
        }
    }

    public static void quit(BdHandlerThread bdHandlerThread) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65541, null, bdHandlerThread) == null) {
            synchronized (BdHandlerThreadFactory.class) {
                if (bdHandlerThread != null) {
                    bdHandlerThread.realquit();
                    // Removes the map entry holding this thread by value; a thread not in the
                    // cache is still stopped, and the map stays unchanged.
                    mHTcache.values().remove(bdHandlerThread);
                }
            }
        }
    }
}
