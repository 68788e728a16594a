/*
 * Returns a zid string from whichever process asks for it. The main process reads it directly
 * through FH.gzfi, while any other process asks the main process for it through PluginDelegate and
 * ResultProvider, then takes the string from the returned bundle.
 */
package app.bridge4

import android.content.Context
import com.baidu.sofire.ac.FH
import app.core.base.process.ipc.delegate.PluginDelegate
import app.core.base.process.ipc.feature.SwanFeatureGate
import com.baidu.swan.apps.ioc.interfaces.ISwanAppZidManager
import swan.api.annotation.AutoRegister
import swan.api.annotation.HostScope

@AutoRegister
@HostScope
class ZidManagerImpl : ISwanAppZidManager {

    override fun getZidAnyProcess(context: Context): String {
        // When not in the main process the value comes from the main process; otherwise it is read here.
        if (!SwanFeatureGate.isMainProcess()) {
            return queryZidFromMainProcess(context)
        }
        return getZidNative(context)
    }

    private fun queryZidFromMainProcess(context: Context): String {
        val result = PluginDelegate.invoke(context, ResultProvider::class.java, null)
        // A failed call and a missing RESULT_KEY entry both give an empty string, so callers can't
        // tell a failure from an empty value.
        return if (result.isOk) {
            result.data.getString(ResultProvider.RESULT_KEY, "")
        } else {
            ""
        }
    }

    companion object {
        /**
         * The context is nullable so this can be called without one; it goes to FH.gzfi together
         * with the fixed null, 0 and null arguments.
         */
        fun getZidNative(context: Context?): String = FH.gzfi(context, null, 0, null)
    }
}
