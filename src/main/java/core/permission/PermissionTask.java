/*
 * Wraps AsyncTask with String parameters, a String result and Integer progress. It routes the
 * background work to process, the result to handleResult and progress to reportProgress. Those
 * default bodies only consult the Titan interceptor and otherwise return null or do nothing, so a
 * subclass or the hook supplies the behavior. execute(String...) starts the task on the shared
 * thread pool on newer platform versions, and the Context from the constructor is kept for
 * getContext.
 */
package core.permission;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import android.os.AsyncTask;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class PermissionTask extends AsyncTask {
    public transient FieldHolder $fh;
    /**
     * Set only when the hook does not take over construction.
     */
    public Context context;
    public static Interceptable $ic;

    public PermissionTask(Context context) {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{context};
            interceptable.invokeUnInit(65536, newInitContext);
            if ((newInitContext.flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.context = context;
    }

    @Override // android.os.AsyncTask
    public Object doInBackground(Object[] params) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, params);
            if (invokeL != null) {
                return invokeL.objValue;
            }
        }
        // The cast assumes the task was started with a String array, which is what
        // execute(String...) passes.
        return process((String[]) params);
    }

    @Override // android.os.AsyncTask
    public void onPostExecute(Object result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048580, this, result) == null) {
            // Assumes process returned a String or null; a null reaches handleResult unchanged.
            handleResult((String) result);
        }
    }

    @Override // android.os.AsyncTask
    public void onProgressUpdate(Object[] values) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048582, this, values) == null) {
            // Progress must be published as an Integer array, or this cast throws
            // ClassCastException.
            reportProgress((Integer[]) values);
        }
    }

    public Context getContext() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048585, this)) != null) {
            return (Context) invokeV.objValue;
        }
        return this.context;
    }

    /**
     * NewApi is suppressed because executeOnExecutor exists only from API 11 and is reached only
     * after the version check.
     */
    @SuppressLint({"NewApi"})
    public void execute(String... strArr) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048581, this, strArr) == null) {
            try {
                // Up to API 10, plain execute already runs tasks in parallel; from API 11 it runs
                // them one at a time, so the pool executor is named here to keep tasks running in
                // parallel.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
                    super.execute(strArr);
                } else {
                    executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, strArr);
                }
            } catch (Exception e) {
                // Starting a task that is already running or finished throws
                // IllegalStateException; it is printed here and not rethrown, so the caller gets
                // no signal.
                e.printStackTrace();
            }
        }
    }

    public String process(String... strArr) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048577, this, strArr)) != null) {
            return (String) invokeL.objValue;
        }
        return null;
    }

    public void handleResult(String result) {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return;
        }
        interceptable.invokeL(1048578, this, result);
    }

    public void reportProgress(Integer... numArr) {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return;
        }
        interceptable.invokeL(1048579, this, numArr);
    }

    @Override // android.os.AsyncTask
    public void onPreExecute() {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return;
        }
        interceptable.invokeV(1048583, this);
    }

    @Override // android.os.AsyncTask
    public void onCancelled() {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return;
        }
        interceptable.invokeV(1048584, this);
    }
}
