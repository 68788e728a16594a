/*
 * Wraps a task so that, once it ends, its owning QueueExecutor is told to run the next queued
 * item.
 */
package com.baidu.browser.core.async;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public class FinishingRunnable implements Runnable
{
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  private final AsyncTask.QueueExecutor owner;
  private final Runnable       target;

  public FinishingRunnable(AsyncTask.QueueExecutor owner, Runnable target)
  {
    this.owner = owner;
    this.target = target;
  }

  @Override
  public void run()
  {
    Interceptable interceptable = $ic;
    if (interceptable != null && interceptable.invokeV(
        1048576,
        this) != null) {
      return;
    }
    try
    {
      target.run();
    }
    finally
    {
      // In finally, so the queue keeps advancing even when the target throws; that exception still
      // propagates after runNext returns.
      owner.runNext();
    }
  }
}
