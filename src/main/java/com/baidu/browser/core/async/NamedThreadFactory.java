/*
 * Thread factory that names each new thread "AsyncTask #" plus a running count, unless the
 * interceptor in $ic returns a thread of its own.
 */
package com.baidu.browser.core.async;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory
{
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  public AtomicInteger threadNumber = new AtomicInteger(1);

  @Override public Thread newThread(Runnable runnable)
  {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(
          1048576,
          this, runnable);
      if (result != null) {
        return (Thread) result.objValue;
      }
    }
    // getAndIncrement is atomic, so concurrent callers get distinct numbers: the first thread is
    // "AsyncTask #1", the next "AsyncTask #2"; an intercepted call uses none.
    return new Thread(runnable, "AsyncTask #" + threadNumber.getAndIncrement());
  }
}
