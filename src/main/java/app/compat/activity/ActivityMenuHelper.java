/*
 * Static wrappers let a hot-fix interceptor held in $ic take over two Activity calls: refreshing
 * the options menu and dumping the activity's state to a writer. Each method first offers its
 * arguments to $ic. The plain Activity call runs only when $ic is null or returns null.
 */
package app.compat.activity;

import android.app.Activity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public class ActivityMenuHelper {
    // Titan热修复拦截入口
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * When $ic is set, the interceptor is asked before construction. If the low bit of the
     * returned context flag is set, the interceptor runs its own initializer body with this as the
     * target.
     */
    public ActivityMenuHelper() {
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

    public static void invalidateMenu(Activity activity) {
        Interceptable interceptable = $ic;
        // A non-null result means the interceptor handled the call, so invalidateOptionsMenu is
        // skipped.
        if (interceptable == null || interceptable.invokeL(65537, null, activity) == null) {
            activity.invalidateOptionsMenu();
            return;
        }
    }

    public static void dumpActivity(Activity activity, String prefix,
                                    FileDescriptor fd, PrintWriter writer, String[] args) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLLLL(65538, null, activity, prefix, fd, writer, args) == null) {
            activity.dump(prefix, fd, writer, args);
            return;
        }
    }
}
