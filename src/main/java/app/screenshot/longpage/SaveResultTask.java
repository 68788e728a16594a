/*
 * Runnable posted to the UI thread after a gallery save. It reports whether
 * FileUtils.saveToGallery succeeded to the SaveCallback's ResultCallback, then shows a short
 * toast.
 */
package app.screenshot.longpage;

import android.graphics.drawable.Drawable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.core.swan.framework.api.result.ApiResult2;
import app.common.text.StringUtils;
import app.log.SwanLog;
import app.toast.ToastBuilder;

public class SaveResultTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SaveCallback saveCallback;
    /**
     * Result of the gallery save, taken from SaveCallback.onSuccess.
     */
    public final boolean saved;

    public SaveResultTask(SaveCallback saveCallback, boolean saved) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{saveCallback, Boolean.valueOf(saved)};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                this.saveCallback = saveCallback;
                this.saved = saved;
                return;
            }
        }
        this.saveCallback = saveCallback;
        this.saved = saved;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // Code 0 means the file was saved and 1001 means the save failed; the message is empty
            // in both cases.
            int code = 1001;
            String message = "";
            if (this.saved) {
                code = 0;
                message = "";
            }
            SwanLog.log("CaptureLongScreen", message);
            // The ResultCallback is called before the toast is built, so the caller has the result
            // even if showing the toast throws.
            this.saveCallback.callback.onCallback(new ApiResult2(code, message));
            // The toast text is the message shortened by StringUtils.ellipsize with a limit of 14;
            // the toast has no icon and can be cancelled.
            ToastBuilder.makeText(this.saveCallback.context, StringUtils.ellipsize(message, 14)).setIcon((Drawable) null).setDuration(1).setCancelable(true).show();
        }
    }
}
