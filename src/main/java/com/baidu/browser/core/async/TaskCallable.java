/*
 * Background body of an AsyncTask: it marks the task invoked, lowers the thread to background
 * priority, runs the work and passes its result to AsyncTask.deliverResult, whose return becomes
 * the call's value.
 */
package com.baidu.browser.core.async;

import android.os.Process;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class TaskCallable extends AsyncTask.ParamsCallable
{
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  private final AsyncTask asyncTask;

  public TaskCallable(AsyncTask task)
  {
    asyncTask = task;
  }

  @Override
  public Object call() throws Exception
  {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeV(
          1048576,
          this);
      if (result != null) {
        return result.objValue;
      }
    }
    // Set before the work runs, so the flag is already true even when runInBackground throws.
    AsyncTask.getInvokedFlag(asyncTask).set(true);
    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
    return AsyncTask.deliverResult(asyncTask, asyncTask.runInBackground(params));
  }
}
