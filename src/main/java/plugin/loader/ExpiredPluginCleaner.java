/*
 * Unloads every plugin whose time-limited lifetime has passed. It walks the APK records from
 * ApkInfoManager and asks PluginStore to unload each expired package, treating a duration of 0 as
 * no expiry. A failure in the lookups or in any unload ends the walk, is logged and is swallowed.
 */
package plugin.loader;

import android.content.Context;

import com.baidu.sofire.core.ApkInfo;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.Iterator;

import background.ApkInfoManager;
import device.info.ErrorLogger;

public final class ExpiredPluginCleaner {

    public static Interceptable $ic;

    public transient FieldHolder $fh;

    public static void cleanExpiredPlugins(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65536, null, context) == null) {
            try {
                ApkInfoManager apkInfoManager = ApkInfoManager.getInstance(context);
                PluginStore pluginStore = PluginStore.getInstance(context);
                Iterator<ApkInfo> it = apkInfoManager.getApkInfos().iterator();
                while (it.hasNext()) {
                    ApkInfo next = it.next();
                    // duration is in minutes, startTime in milliseconds
                    if (next.duration != 0 && next.startTime + ((long) (((next.duration * 60) * 1000))) < System.currentTimeMillis()) {
                        pluginStore.unloadPlugin(next.packageName);
                    }
                }
            } catch (Throwable unused) {
                ErrorLogger.log();
            }
        }
    }
}
