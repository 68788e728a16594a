/*
 * Process-wide static storage settings: the base internal path used by the factories, an SD-card
 * path, the Application and the async task limit. The static initializer sets defaults from the
 * external storage directory. initializeComponent then sets the internal path from the
 * Application, and it has to run before factories resolve directories, or they see the default
 * path. Like the rest of the package, each getter and setter first offers its call to the
 * interceptor $ic.
 */
package com.baidu.storage;

import android.app.Application;
import android.os.Environment;
import android.text.TextUtils;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.File;

public class StorageSetting {
    /**
     * Lower bound of the task limit. The default limit and the setter's threshold both use the
     * literal 6.
     */
    public static final int MIN_STORAGE_TASK_MAX_COUNT = 6;
    public static Application mApp;
    public static final String EXTERNAL_STORAGE_DIRECTORY;
    /**
     * Ends with '/' once set by initializeComponent, because StorageBaseFactory.checkDir appends
     * directory names directly.
     */
    public static String mAppInternalPath;
    /**
     * Makes only the first initializeComponent call take effect; later calls are ignored.
     */
    public static boolean mIsInitializeComponent;
    public static String mAppSdCardPath;
    public static int mStorageTaskMaxCount;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        boolean patched = false;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-497842940, "Lcom/baidu/storage/StorageSetting;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // 补丁接管静态初始化时跳过默认初始化
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-497842940, "Lcom/baidu/storage/StorageSetting;");
                    patched = true;
                }
            }
        }
        if (patched) {
            // A final field must be assigned on every path, so it is set to null when the
            // interceptor takes over static initialization.
            EXTERNAL_STORAGE_DIRECTORY = null;
        } else {
            EXTERNAL_STORAGE_DIRECTORY = Environment.getExternalStorageDirectory().getAbsolutePath();
            mAppInternalPath = "";
            mIsInitializeComponent = false;
            // For example, an external directory "/storage/emulated/0" gives
            // "/storage/emulated/0/baidu/".
            mAppSdCardPath = EXTERNAL_STORAGE_DIRECTORY + "/baidu/";
            mStorageTaskMaxCount = 6;
        }
    }

    public StorageSetting() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            // 补丁接管构造时直接返回
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
    }

    public static String getAppInternalPath() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(65539, null)) == null) ? mAppInternalPath : (String) invokeV.objValue;
    }

    public static String getAppSdCardPath() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(65540, null)) == null) ? mAppSdCardPath : (String) invokeV.objValue;
    }

    public static Application getApp() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(65538, null)) == null) ? mApp : (Application) invokeV.objValue;
    }

    public static void setApplicationPath(String application) {
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeL(65543, null, application) == null) && !TextUtils.isEmpty(application)) {
            // For example, "myapp" gives EXTERNAL_STORAGE_DIRECTORY + "/myapp/". A null or empty
            // name keeps the current path.
            mAppSdCardPath = EXTERNAL_STORAGE_DIRECTORY + "/" + application + "/";
        }
    }

    public static void initializeComponent(Application app) {
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeL(65542, null, app) == null) && !mIsInitializeComponent) {
            mApp = app;
            File file = null;
            // Prefers the app-specific external files directory while storage is mounted, and
            // falls back to the internal files directory when that is null.
            if (Environment.getExternalStorageState().equals("mounted")) {
                file = app.getExternalFilesDir(null);
            }
            if (file == null) {
                file = app.getFilesDir();
            }
            // If both directories are null, mAppInternalPath keeps its previous value, but the
            // component is still marked as initialized.
            if (file != null) {
                mAppInternalPath = file.getAbsolutePath() + "/";
            }
            mIsInitializeComponent = true;
        }
    }

    public static int getStorageTaskMaxCount() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(65541, null)) == null) ? mStorageTaskMaxCount : invokeV.intValue;
    }

    public static void setStorageTaskMaxCount(int count) {
        Interceptable interceptable = $ic;
        // Values of 6 or less are ignored, so the limit can only be set above the minimum. For
        // example, 10 is stored, while 5 keeps the current value.
        if ((interceptable == null || interceptable.invokeI(65544, null, count) == null) && count > 6) {
            mStorageTaskMaxCount = count;
        }
    }
}
