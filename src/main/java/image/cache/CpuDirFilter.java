/*
 * Accepts a file only when its name is "cpu" followed by nothing but ASCII digits; CpuCounter uses
 * it to count core directories.
 */
package image.cache;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.File;
import java.io.FileFilter;

/**
 * {@link FileFilter} for singling out CPU core devices on Linux-based systems.
 */
public final class CpuDirFilter implements FileFilter {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public CpuDirFilter() {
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

    @Override
    public boolean accept(File pathname) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, pathname);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Only the last path segment is tested, so the parent directories play no part.
        String path = pathname.getName();
        if (path.startsWith("cpu")) {
            // Checking starts at index 3, just past the prefix. "cpu7" and "cpu12" pass, "cpufreq"
            // fails at 'f', and a bare "cpu" passes because the loop never runs.
            for (int i = 3; i < path.length(); i++) {
                if (path.charAt(i) < '0' || path.charAt(i) > '9') {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
