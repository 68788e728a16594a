/*
 * Makes an update check in SettingActivity depend on the external-storage write permission.
 * requestStoragePermission either calls checkForUpdate at once or sends a system request.
 * onPermissionResult, given the outcome of that request, then calls checkForUpdate or showToast.
 * Both methods share REQUEST_CODE and PERMISSIONS, so a result is acted on only when its code
 * matches the one sent. The static initializer, the constructor and each method first let a Titan
 * interceptor in $ic take over.
 */
package app.setting.actions;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.baidu.baike.activity.user.setting.SettingActivity;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import permissions.dispatcher.PermissionUtils;

public final class StoragePermissionHelper {
    /**
     * Sent with the permission request and compared in onPermissionResult, so one value ties the
     * request to its result.
     */
    public static final int REQUEST_CODE = 1;
    public static String[] PERMISSIONS;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // Titan 热修复拦截类初始化
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        // PERMISSIONS gets its single entry on every path but one: a non-null result whose flags
        // have bit 1 set, where invokePostClinit runs instead and this block leaves PERMISSIONS
        // unassigned.
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(894556424, "Lg/c/d/g/j0/v/b;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    // A null interceptor leaves $ic as it was, so the method bodies below then run
                    // unintercepted.
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(894556424, "Lg/c/d/g/j0/v/b;");
                } else {
                    PERMISSIONS = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
                }
            } else {
                PERMISSIONS = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
            }
        } else {
            PERMISSIONS = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
        }
    }

    public StoragePermissionHelper() {
        Interceptable interceptable = $ic;
        // The constructor has no body of its own, so only the interceptor can run code here.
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

    public static void requestStoragePermission(@NonNull SettingActivity activity) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65538, null, activity) == null) {
            // checkForUpdate runs at once only when hasSelfPermissions returns true for PERMISSIONS. Otherwise
            // the request is sent and this method returns without waiting.
            if (PermissionUtils.hasSelfPermissions((Context) activity, PERMISSIONS)) {
                // 权限已授予
                activity.checkForUpdate();
            } else {
                // 权限不足，申请权限
                ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE);
            }
        }
    }

    public static void onPermissionResult(@NonNull SettingActivity activity,
                                          int requestCode, int[] grantResults) {
        Interceptable interceptable = $ic;
        // Results that carry any other request code are ignored, and neither callback runs for
        // them.
        if (interceptable == null || interceptable.invokeLIL(65539, null, activity, requestCode, grantResults) == null) {
            if (requestCode == REQUEST_CODE) {
                // The grant is judged from grantResults alone; the permission names are not
                // checked again here.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // 用户同意授权
                    activity.checkForUpdate();
                } else {
                    // 用户拒绝授权
                    activity.showToast();
                }
            }
        }
    }
}
