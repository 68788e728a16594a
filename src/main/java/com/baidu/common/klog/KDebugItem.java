/*
 * Debug log entry: the full constructor records the level and adds act "debug", name "ERROR", tag,
 * message, exception name and trace. The three-argument constructor chains to it through a private
 * helper, so an interceptor can claim construction before the delegation and still supply the
 * arguments.
 */
package com.baidu.common.klog;

import com.baidu.common.klog.core.KBaseItem;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class KDebugItem extends KBaseItem
{
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  /**
   * Caller's priority, kept as a field rather than added as an entry.
   */
  public int mLevel;
  
  public KDebugItem(int level, String tag, String msg, String exName, String exMsg) {
    super();
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      Object[] args = new Object[5];
      context.initArgs = args;
      args[0] = level;
      args[1] = tag;
      args[2] = msg;
      args[3] = exName;
      args[4] = exMsg;
      interceptable.invokeUnInit(65537, context);
      int flag = context.flag;
      if ((flag & 1) != 0) {
        context.thisArg = this;
        interceptable.invokeInitBody(65537, context);
        return;
      }
    }
    this.mLevel = level;
    add("act", "debug");
    add("name", "ERROR");
    add("tag", tag);
    add("msg", msg);
    add("ex", exName);
    add("tr", exMsg);
  }
  
  /**
   * Without an interceptor, the exception name and trace default to empty strings.
   */
  public KDebugItem(int level, String tag, String msg) {
    this(interceptInit(level, tag, msg), level, tag, msg);
  }
  
  // Runs the interception before delegating, so the runtime may supply the delegated arguments
  private static InitContext interceptInit(int level, String tag, String msg) {
    Interceptable interceptable = $ic;
    if (interceptable == null) {
      return null;
    }
    InitContext context = TitanRuntime.newInitContext();
    Object[] args = new Object[3];
    context.initArgs = args;
    args[0] = level;
    args[1] = tag;
    args[2] = msg;
    interceptable.invokeUnInit(65536, context);
    int flag = context.flag;
    if ((flag & 1) != 0) {
      return context;
    }
    return null;
  }
  
  /**
   * A non-null context means the interceptor claimed construction: all five arguments are read
   * from callArgs, and once the object exists the interceptor's body runs with it as thisArg.
   */
  private KDebugItem(InitContext context, int level, String tag, String msg) {
    this(context == null ? level : ((Integer) context.callArgs[0]).intValue(),
        context == null ? tag : (String) context.callArgs[1],
        context == null ? msg : (String) context.callArgs[2],
        context == null ? "" : (String) context.callArgs[3],
        context == null ? "" : (String) context.callArgs[4]);
    if (context != null) {
      context.thisArg = this;
      $ic.invokeInitBody(65536, context);
    }
  }
}
