package com.baidu.browser.core.async;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class TaskFuture extends FutureTask
{
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  private final AsyncTask asyncTask;

  public TaskFuture(AsyncTask task, Callable callable)
  {
    super(callable);
    asyncTask = task;
  }

  /**
   * Runs once the future completes, whether normally, by exception or by cancellation.
   */
  @Override
  public void done()
  {
    Interceptable interceptable = $ic;
    if (interceptable != null && interceptable.invokeV(
        1048576,
        this) != null) {
      return;
    }
    // Only a normal result or a cancellation is delivered; cancellation delivers null. A task
    // exception is rethrown with its cause; interrupts and any other Throwable are swallowed.
    try
    {
      AsyncTask.deliverResultIfNotInvoked(asyncTask, super.get());
      return;
    }
    catch (InterruptedException ie)
    {
      // ignored
    }
    catch (ExecutionException e)
    {
      throw new RuntimeException("An error occurred while executing the background task", e.getCause());
    }
    catch (CancellationException ce)
    {
      AsyncTask.deliverResultIfNotInvoked(asyncTask, null);
    }
    catch (Throwable throwable)
    {
      // ignored
    }
  }
}
