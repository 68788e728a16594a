/*
 * Holds one shared task id read from an Activity, reached through a single instance built when the
 * class loads. Each member first offers its call to the Titan interceptor in $ic, and a non-null
 * result from it replaces the plain logic. Without an interceptor this is a plain holder whose
 * task id stays 0 until setTaskId reads it from an Activity.
 */
package pay.model;

import android.app.Activity;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class ActivityTaskHolder {
    /**
     * Created in the static block unless the interceptor takes over class initialization, in which
     * case it stays null here.
     */
    public static ActivityTaskHolder instance;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public int taskId;

    static {
        // The Titan runtime may take over class initialization; then the instance is not created here.
        boolean skipInit = false;
        ClassClinitInterceptable classClinitInterceptable = ClassClinitInterceptorStorage.$ic;
        if (classClinitInterceptable != null) {
            InterceptResult invokeClinit = classClinitInterceptable.invokeClinit(1771884880, "Lg/c/y/j/f;");
            if (invokeClinit != null) {
                Interceptable interceptable = invokeClinit.interceptor;
                if (interceptable != null) {
                    $ic = interceptable;
                }
                // Bit 1 of the flags means the interceptor has done the initialization itself, so
                // the post-init hook runs and no local instance is built.
                if ((invokeClinit.flags & 1) != 0) {
                    classClinitInterceptable.invokePostClinit(1771884880, "Lg/c/y/j/f;");
                    skipInit = true;
                }
            }
        }
        if (!skipInit) {
            instance = new ActivityTaskHolder();
        }
    }

    /**
     * When the interceptor sets bit 1 of the init flag, the constructor body runs in the
     * interceptor and this returns early.
     */
    public ActivityTaskHolder() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
    }

    /**
     * Returns the interceptor's object when it answers, otherwise the shared instance, which is
     * null if class initialization was handed over.
     */
    public static ActivityTaskHolder getInstance() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(65538, null)) == null) {
            return instance;
        }
        return (ActivityTaskHolder) invokeV.objValue;
    }

    public int getTaskId() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) {
            return this.taskId;
        }
        return invokeV.intValue;
    }

    /**
     * Copies the Activity's task id; a null activity throws NullPointerException unless the
     * interceptor handles the call.
     */
    public void setTaskId(Activity activity) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, activity) == null) {
            this.taskId = activity.getTaskId();
        }
    }
}
