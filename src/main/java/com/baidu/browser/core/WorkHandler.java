/*
 * Handler on the given Looper that forwards messages to static methods of BdWorkThread for the
 * thread it was built with. A static interceptor in $ic can take a message first by returning a
 * non-null result.
 */
package com.baidu.browser.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public class WorkHandler extends Handler
{
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  private final BdWorkThread workThread;

  public WorkHandler(BdWorkThread thread, Looper start)
  {
    super(start);
    workThread = thread;
  }

  @Override public void handleMessage(Message msg) {
    Interceptable interceptable = $ic;
    if (interceptable != null && interceptable.invokeL(
        1048576,
        this, msg) != null) {
      return;
    }
    // Any what other than 1 or 2 falls through the switch and is dropped with no handling.
    switch(msg.what)
    {
      // the message to process is carried in obj
      case 1 :
      {
        BdWorkThread.processMessage(workThread, (Message) msg.obj);
        break;
      }
      case 2 :
      {
        BdWorkThread.finishWork(workThread);
        break;
      }
    }
  }
}
