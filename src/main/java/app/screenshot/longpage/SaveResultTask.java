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
    public final boolean saved;

    public SaveResultTask(SaveCallback saveCallback2, boolean z) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {saveCallback2, Boolean.valueOf(z)};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                this.saveCallback = saveCallback2;
                this.saved = z;
                return;
            }
        }
        this.saveCallback = saveCallback2;
        this.saved = z;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            int i = 1001;
            String str = "";
            if (this.saved) {
                i = 0;
                str = "";
            }
            SwanLog.log("CaptureLongScreen", str);
            this.saveCallback.callback.onCallback(new ApiResult2(i, str));
            ToastBuilder.makeText(this.saveCallback.context, StringUtils.ellipsize(str, 14)).setIcon((Drawable) null).setDuration(1).setCancelable(true).show();
        }
    }
}
