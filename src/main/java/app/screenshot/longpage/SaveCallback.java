/*
 * Permission result handler that LongScreenCapturer.requestSaveFile uses for the storage-write
 * request. On denial it logs the message and reports code 10005 to the caller's ResultCallback. On
 * grant it copies the file into the gallery and posts a SaveResultTask to the UI thread, which
 * reports the outcome and shows a toast.
 */
package app.screenshot.longpage;

import android.content.Context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.core.swan.framework.api.result.ApiResult2;
import app.home.launch.FileUtils;
import app.home.launch.ThreadUtils2;
import app.home.launch.callback.ResultCallback;
import app.log.SwanLog;
import app.permission.PermissionCallback;

import java.io.File;

public class SaveCallback implements PermissionCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The caller's result sink; SaveResultTask reads this field and context directly.
     */
    public final ResultCallback callback;
    public final Context context;
    public final File file;

    public SaveCallback(Context context, File file, ResultCallback resultCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{context, file, resultCallback};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                this.context = context;
                this.file = file;
                this.callback = resultCallback;
                return;
            }
        }
        this.context = context;
        this.file = file;
        this.callback = resultCallback;
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, errorCode, errorMessage) == null) {
            SwanLog.log("CaptureLongScreen", "" + errorMessage);
            // The caller receives the permission error text unchanged, paired with code 10005.
            this.callback.onCallback(new ApiResult2(10005, errorMessage));
        }
    }

    @Override
    public void onSuccess(String permissionGroup) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, permissionGroup) == null) {
            // The save runs on whichever thread delivers the permission result; only the reporting
            // moves to the UI thread.
            boolean saved = FileUtils.saveToGallery(this.context, this.file);
            ThreadUtils2.runOnUiThread(new SaveResultTask(this, saved));
        }
    }
}
