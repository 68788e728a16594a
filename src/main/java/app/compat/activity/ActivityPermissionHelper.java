/*
 * A Lancet proxy replaces Activity.requestPermissions calls with a static method that takes the
 * calling activity as host. If the hot-fix interceptor in $ic does not handle the call, the code
 * checks a permission against the app-wide current activity from AppGlobals. When that permission
 * is denied and the shared InvokeHandler.permissionRequested flag is already set, it sends a
 * broadcast instead of asking the system. In every other case it forwards to
 * host.requestPermissions.
 */
package app.compat.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.globals.AppGlobals;

import com.baidu.baike.utils.InvokeHandler;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

/**
 * 权限请求拦截类
 */
public class ActivityPermissionHelper {
    // Titan热修复拦截入口
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Constructs the same way as the other helpers: if the low bit of the returned flag is set,
     * the interceptor runs the initializer.
     */
    public ActivityPermissionHelper() {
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

    /**
     * 判断权限进行拦截
     */
    @Proxy("requestPermissions")
    @TargetClass("android.app.Activity")
    public static void requestPermissions(@NonNull Activity host, String[] perms, int code){
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLLI(65537, null, host, perms, code) == null) {
            // The check uses the app-wide current activity, not host. When no activity is known,
            // the request goes to host unchanged.
            Activity activity = AppGlobals.getCurrentActivity();
            if (activity != null){
                // Only the storage read permission is checked, whatever perms holds. If it is
                // already granted, the request goes straight to the host.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED){
                    // The flag is only set at the end of this method, so the first denied request
                    // still reaches host. Later denied requests become a broadcast to a fixed
                    // package and action, carrying a data extra, and host never sees them.
                    if (InvokeHandler.permissionRequested){
                        Intent forwardIntent = new Intent();
                        forwardIntent.putExtra("data", "requestPermissions");
                        forwardIntent.setPackage("com.baidu.baike");
                        forwardIntent.setAction("com.baidu.baike.requestpermissions");
                        activity.sendBroadcast(forwardIntent);
                    }else {
                        host.requestPermissions(perms, code);
                    }
                }else {
                    host.requestPermissions(perms, code);
                }
            }else {
                host.requestPermissions(perms, code);
            }
            // This runs after every branch, including the granted and no-activity ones, so any
            // earlier call arms the broadcast path.
            if (!InvokeHandler.permissionRequested){
                InvokeHandler.permissionRequested = true;
            }
            return;
        }
    }
}
