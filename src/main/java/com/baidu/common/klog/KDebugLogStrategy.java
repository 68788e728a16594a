/*
 * Log strategy that turns calls at or above a priority threshold into KDebugItem entries written
 * through KLog. log reduces any throwable to the deepest cause in its chain, formats the message,
 * and records that cause's class name and stack trace; lower priorities are dropped.
 */
package com.baidu.common.klog;

import android.util.Log;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class KDebugLogStrategy extends ILogStrategy
{
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  /**
   * The default threshold of 6 lets e (6) and wtf (7) through and drops d, i and w;
   * setLogPriority(3) would let all of them through.
   */
  public int mLogPriority = 6;
  
  public KDebugLogStrategy() {
    super();
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      if ((flag & 1) != 0) {
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
  }
  
  /**
   * Walks cause one step ahead of innerThrowable until cause runs out and returns the last link:
   * for A caused by B caused by C, the pairs go (B, A), (C, B), (null, C), so C is returned; a
   * throwable with no cause returns itself.
   */
  private Throwable getInnerThrowable(Throwable throwable) {
    InterceptResult invokeL;
    Interceptable interceptable = $ic;
    if (interceptable != null && (invokeL = interceptable.invokeL(65537, this, throwable)) != null) {
      return (Throwable)invokeL.objValue;
    }
    if (throwable == null) {
      return null;
    }
    Throwable cause = throwable.getCause();
    Throwable innerThrowable = throwable;
    while (cause != null) {
      cause = cause.getCause();
      innerThrowable = innerThrowable.getCause();
    }
    return innerThrowable;
  }
  
  public boolean isLoggable(int priority) {
    InterceptResult invokeI;
    Interceptable interceptable = $ic;
    if (interceptable != null && (invokeI = interceptable.invokeI(1048576, this, priority)) != null) {
      return invokeI.booleanValue;
    }
    return priority >= this.mLogPriority;
  }
  
  @Override
  public void log(int priority, String tag, Throwable t, String msg, Object... args) {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeCommon(1048577, this, new Object[] { priority, tag, t, msg, args }) == null) {
      if (isLoggable(priority)) {
        Throwable throwable = getInnerThrowable(t);
        msg = format(msg, args);
        // A missing throwable gives empty strings, not null, for both exception fields.
        String exMsg = throwable == null ? "" : Log.getStackTraceString(throwable);
        String exName = throwable == null ? "" : throwable.getClass().getSimpleName();
        KLog.write(new KDebugItem(priority, tag, msg, exName, exMsg));
      }
    }
  }
  
  public void setLogPriority(int level) {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeI(1048578, this, level) == null) {
      this.mLogPriority = level;
    }
  }
}
