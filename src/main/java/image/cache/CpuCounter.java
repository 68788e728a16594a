/*
 * Counts CPU core entries under /sys/devices/system/cpu/ by listing that directory through
 * CpuDirFilter, and returns -1 when the count cannot be read. The static initialiser creates the
 * shared filter unless the class-init hook reports bit 1 in its flags. In that case it calls
 * invokePostClinit instead and leaves the filter unassigned.
 */
package image.cache;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.File;
import java.io.FileFilter;

public class CpuCounter {
    public static final int UNKNOWN = -1;
    public static FileFilter CPU_DIR_FILTER;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-593476095, "Lg/c/b0/h0/m/b;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-593476095, "Lg/c/b0/h0/m/b;");
                } else {
                    CPU_DIR_FILTER = new CpuDirFilter();
                }
            } else {
                CPU_DIR_FILTER = new CpuDirFilter();
            }
        } else {
            CPU_DIR_FILTER = new CpuDirFilter();
        }
    }

    public CpuCounter() {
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

    public static int getCpuCount() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65538, null);
            if (result != null) {
                return result.intValue;
            }
        }
        // Starting at UNKNOWN means any failure below leaves the result at -1.
        int count = UNKNOWN;
        try {
            // listFiles returns null when the directory is missing or unreadable, so reading
            // length throws NullPointerException. That exception is caught below along with
            // SecurityException, and both give -1. With entries cpu0 to cpu3 plus cpufreq, the
            // result is 4.
            count = new File("/sys/devices/system/cpu/").listFiles(CPU_DIR_FILTER).length;
        } catch (SecurityException e) {
        } catch (NullPointerException e) {
        }
        return count;
    }
}
