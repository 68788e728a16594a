package app.baike

import android.content.Context
import androidx.annotation.NonNull
import app.core.api.util.ipc.IpcHub
import app.core.sdk.SdkFallback
import app.core.sdk.runtime.boot.SdkCore
import com.baidu.titan.sdk.runtime.FieldHolder
import com.baidu.titan.sdk.runtime.Interceptable
import com.baidu.titan.sdk.runtime.TitanRuntime

/**
 * SDK initializer.
 *
 * Attaches and prepares the SDK with the given context, then starts
 * the main worker in the main process and the fallback otherwise.
 */
object Bootstrap {

    // Titan hot-patch hook, looked up by name.
    @JvmField
    var `$ic`: Interceptable? = null

    @Transient
    @JvmField
    var `$fh`: FieldHolder? = null

    init {
        val ic = `$ic`
        if (ic != null) {
            val context = TitanRuntime.newInitContext()
            ic.invokeUnInit(65537, context)
            val flag = context.flag
            if ((flag and 1) != 0) {
                val superInitFlags = flag and 2
                context.thisArg = this
                ic.invokeInitBody(65537, context)
            }
        }
    }

    fun initialize(@NonNull context: Context) {
        val ic = `$ic`
        if (ic != null) {
            val r = ic.invokeL(1048576, this, context)
            // Any non-null hook result replaces the whole startup below, including attach and
            // prepare.
            if (r != null) return
        }
        // The given context is used as is, not converted to its application context.
        val appCtx = context
        // attach runs before prepare, and both run in every process before the process check.
        SdkCore.attach(appCtx)
        SdkCore.prepare(appCtx)
        val processName = IpcHub.currentProcessName()
        // Exactly one starter runs per call: startMain in the main process, SdkFallback in any
        // other.
        if (SdkCore.isMainProcess(processName)) {
            SdkCore.startMain()
        } else {
            SdkFallback.start()
        }
    }
}
