/*
 * Per-install observer that passes a patch install result on to the DownloadCallback given to
 * HotfixManager.installPatch2, reporting the result code and the text of the result bundle.
 */
package app.hotfix;

import android.os.Bundle;

import com.baidu.titan.sdk.pm.PatchManager;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import download.pms.DownloadCallback;

public class PatchInstallListener implements PatchManager.PatchInstallObserver {
    private DownloadCallback callback;
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;

    /**
     * The manager is only placed in the interceptor's init arguments; the default path keeps just
     * the callback, which may be null.
     */
    public PatchInstallListener(HotfixManager manager, DownloadCallback callback2) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[2];
            context.initArgs = initArgs;
            initArgs[0] = manager;
            initArgs[1] = callback2;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.callback = callback2;
    }

    @Override
    public void onPatchInstalled(int i, Bundle bundle) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, i, bundle) == null) {
            DownloadCallback downloadCallback = this.callback;
            // With a null callback the result is dropped; otherwise the bundle is turned into text
            // with toString.
            if (downloadCallback != null) {
                downloadCallback.onDownloadResult("", i, bundle.toString());
            }
        }
    }
}
