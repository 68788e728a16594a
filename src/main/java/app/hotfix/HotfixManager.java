/*
 * Single entry point for the patch system. getInstance lazily creates one shared manager, init
 * starts the Titan runtime and loads patches, and two install methods hand a patch file to
 * PatchManager. A patch installed from a directory reports back through the shared
 * PatchInstallCallback, which calls onInstallResult. A patch installed with installPatch2 reports
 * to a caller-supplied DownloadCallback through a new PatchInstallListener.
 */
package app.hotfix;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.baidu.titan.sdk.initer.TitanIniter;
import com.baidu.titan.sdk.loader.LoaderManager;
import com.baidu.titan.sdk.pm.PatchManager;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import download.pms.DownloadCallback;

import java.io.File;

public class HotfixManager {
    public static final String TAG = "HotfixManager";
    public static Interceptable $ic = null;
    public static HotfixManager sInstance;
    public transient FieldHolder $fh;

    public HotfixManager() {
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
     * Lazy singleton guarded by the class lock, so concurrent first calls build only one manager;
     * a non-null interceptor result supplies the instance returned instead.
     */
    public static HotfixManager getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(65537, null);
            if (invokeV != null) {
                return (HotfixManager) invokeV.objValue;
            }
        }
        synchronized (HotfixManager.class) {
            if (sInstance == null) {
                sInstance = new HotfixManager();
            }
            return sInstance;
        }
    }

    /**
     * Called with each result delivered to PatchInstallCallback; the bundle carries extra detail
     * about the result.
     */
    public static void onInstallResult(int i, Bundle bundle) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(65538, null, i, bundle) == null) {
            // 0 and 1 are the success codes
            if (!(i == 0 || i == 1)) {
                StringBuilder sb = new StringBuilder();
                sb.append("onPatchInstalled fail, result code : ");
                sb.append(i);
                sb.append(", resultExtra = ");
                sb.append(bundle);
            }
        }
    }

    public void init(Context application) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, application) == null) {
            // TitanIniter.init runs first with the given context, and only then is the loader's
            // load() called.
            TitanIniter.init(application);
            LoaderManager.getInstance().load();
        }
    }

    public void installFromDirectory(String absPath) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, absPath) == null) {
            // listFiles returns null when the path is not a readable directory; that case and an
            // empty directory both install nothing.
            File[] files = new File(absPath).listFiles();
            int length = files == null ? 0 : files.length;
            if (length != 0) {
                // Only the first listed entry is installed, and File.listFiles gives no ordering
                // guarantee, so a directory holding several files installs an arbitrary one.
                String path = files[0].getAbsolutePath();
                StringBuilder sb = new StringBuilder();
                sb.append("开始安装patch : ");
                sb.append(path);
                PatchManager.getInstance().installPatch(Uri.fromFile(new File(path)), null, PatchInstallCallback.INSTANCE);
            }
        }
    }

    public void installPatch2(String path, DownloadCallback downloadCallback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048578, this, path, downloadCallback) == null) {
            // Each call gets its own listener, so the result goes to the callback passed in with
            // this path.
            PatchManager.getInstance().installPatch(Uri.fromFile(new File(path)), null, new PatchInstallListener(this, downloadCallback));
        }
    }
}
