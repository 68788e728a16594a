/*
 * Holds one process-wide flag and writes a stack trace to SwanLog when the flag is set, and when
 * it is cleared while set, so the code paths that changed it show up in the log. recordTrace sets
 * the static field, resetRecord clears it and isRecorded reads it. When an interceptor is
 * installed in $ic, it gets each call first, and the body is skipped whenever it returns a result.
 */
package app.lifecycle3;

import android.util.Log;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.log.SwanLog;

/**
 * 进程内的标记，设置或清除时打印调用栈
 */
public class MoveTaskToBackRecorder {

    public static final String TAG = "MoveTaskToBackByUserRecorder";

    /**
     * Static, so the mark outlives any instance and is shared by every caller; it starts false
     * until recordTrace runs.
     */
    public static boolean recorded;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // Asks the class-initialisation interceptor, if one is registered, for an Interceptable to
        // keep in $ic; bit 1 of the returned flags requests the follow-up post-init call.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-773368652, "Lg/c/f0/c/j1/l/a;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-773368652, "Lg/c/f0/c/j1/l/a;");
                }
            }
        }
    }

    public MoveTaskToBackRecorder() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
    }

    public static boolean isRecorded() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65538, null);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return recorded;
    }

    public static void recordTrace() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65539, null) == null) {
            // The Exception is created only to capture the current call stack; it is never thrown.
            SwanLog.log(TAG, "record: trace => " + Log.getStackTraceString(new Exception()));
            recorded = true;
        }
    }

    public static void resetRecord() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65540, null) == null) {
            // Logging only when the flag was actually set keeps repeated resets out of the log;
            // the flag is cleared either way.
            if (recorded) {
                SwanLog.log(TAG, "reset: trace => " + Log.getStackTraceString(new Exception()));
            }
            recorded = false;
        }
    }

}
