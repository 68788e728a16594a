/*
 * Decides whether privacy-gated work may go ahead by reporting AppInitializer.initialized. A hook
 * in `$ic` whose result is non-null takes over that answer. The flag is read on every access
 * rather than stored. The answer therefore follows the initializer's current state and turns true
 * once the host initializer marks itself initialized.
 */
package app.identity

import swan.api.annotation.AutoRegister
import swan.api.annotation.HostScope
import app.core.common.PrivacyCheck
import app.config4.AppInitializer
import com.baidu.titan.sdk.runtime.FieldHolder
import com.baidu.titan.sdk.runtime.Interceptable
import com.baidu.titan.sdk.runtime.TitanRuntime

/**
 * Privacy check backed by the host initializer state.
 */
@AutoRegister
@HostScope
class PrivacyGate : PrivacyCheck {

    companion object {
        // Titan hot-patch hook, looked up by name.
        @JvmField
        var `$ic`: Interceptable? = null
    }

    @Transient
    @JvmField
    var `$fh`: FieldHolder? = null

    init {
        val ic = `$ic`
        if (ic != null) {
            val context = TitanRuntime.newInitContext()
            ic.invokeUnInit(65536, context)
            val flag = context.flag
            // Bit 1 of the flag decides whether the hook's init body runs with this instance.
            if ((flag and 1) != 0) {
                val superInitFlags = flag and 2
                context.thisArg = this
                ic.invokeInitBody(65536, context)
            }
        }
    }

    override val isPrivacyAllowed: Boolean
        get() {
            val ic = `$ic`
            if (ic != null) {
                val r = ic.invokeV(1048576, this)
                if (r != null) return r.booleanValue
            }
            return AppInitializer.initialized
        }
}
