/*
 * Abstract logging front end: the d, i, w, e and wtf overloads each attach a fixed priority (3, 4,
 * 5, 6 and 7 in that order) and forward the tag, optional throwable, message and arguments to the
 * abstract log, which a subclass implements. format is a helper a subclass can use to expand the
 * message. Every method first offers the call to the static interceptor $ic; when it is set and
 * returns a non-null result the body is skipped, otherwise the body runs as written.
 */
package com.baidu.common.klog;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class ILogStrategy
{
  /**
   * Static hook shared by all instances; while it is null every method runs its own body.
   */
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  
  public ILogStrategy() {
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
   * The message goes to log unformatted, so formatting is left to the subclass's log.
   */
  public void d(String tag, String msg, Object... args) {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLL(1048576, this, tag, msg, args) == null) {
      log(3, tag, null, msg, args);
    }
  }
  
  /**
   * Passes a null message and a fresh empty argument array, so only the throwable carries
   * information.
   */
  public void e(String tag, Throwable throwable) {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLL(1048578, this, tag, throwable) == null) {
      log(6, tag, throwable, null, new Object[0]);
    }
  }
  
  /**
   * Expands msg with String.format, e.g. ("%d items", 3) gives "3 items". A null msg comes back as
   * null, and a pattern that fails, such as one with too few arguments, prints the stack trace and
   * returns msg unformatted instead of throwing.
   */
  public String format(String msg, Object... args) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult invokeLL = interceptable.invokeLL(1048580, this, msg, args);
      if (invokeLL != null) {
        return (String)invokeLL.objValue;
      }
    }
    if (msg != null) {
      try {
        msg = String.format(msg, args);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return msg;
  }
  
  public void i(String tag, String msg, Object... args) {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLL(1048581, this, tag, msg, args) == null) {
      log(4, tag, null, msg, args);
    }
  }
  
  /**
   * Receives the raw message and args; since the callers above use priorities 3 to 7, a subclass
   * can filter with a single threshold.
   */
  public abstract void log(int priority, String tag, Throwable throwable, String msg, Object... args);
  
  public void w(String tag, Throwable throwable, String msg, Object... args) {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLLL(1048584, this, tag, throwable, msg, args) == null) {
      log(5, tag, throwable, msg, args);
    }
  }
  
  public void wtf(String tag, Throwable throwable, String msg, Object... args) {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLLL(1048586, this, tag, throwable, msg, args) == null) {
      log(7, tag, throwable, msg, args);
    }
  }
  
  public void e(String tag, Throwable throwable, String msg, Object... args) {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLLL(1048579, this, tag, throwable, msg, args) == null) {
      log(6, tag, throwable, msg, args);
    }
  }
  
  public void w(String tag, String msg, Object... args) {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLL(1048583, this, tag, msg, args) == null) {
      log(5, tag, null, msg, args);
    }
  }
  
  public void wtf(String tag, String msg, Object... args) {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLL(1048585, this, tag, msg, args) == null) {
      log(7, tag, null, msg, args);
    }
  }
  
  public void e(String tag, String msg, Object... args) {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeLLL(1048577, this, tag, msg, args) == null) {
      log(6, tag, null, msg, args);
    }
  }
}
