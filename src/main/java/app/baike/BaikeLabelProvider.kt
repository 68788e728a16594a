/*
 * Reports "baike" as the LabelSource name unless an Interceptable is placed in `$ic`. Both the
 * init block and the getter ask that hook first. A non-null result from the hook replaces the
 * constant. A null `$ic` or a null result leaves the plain behaviour.
 */
package app.baike

import swan.api.annotation.AutoRegister
import swan.api.annotation.HostScope
import app.core.sdk.runtime.boot.naming.provider.LabelSource
import com.baidu.titan.sdk.runtime.FieldHolder
import com.baidu.titan.sdk.runtime.Interceptable
import com.baidu.titan.sdk.runtime.TitanRuntime

/**
 * Supplies the fixed label "baike".
 */
@AutoRegister
@HostScope
class BaikeLabelProvider : LabelSource {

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
            // Bit 1 of the flag from invokeUnInit decides whether the hook gets this instance and
            // runs its init body; with the bit clear, construction goes on as if no hook were set.
            if ((flag and 1) != 0) {
                val superInitFlags = flag and 2
                context.thisArg = this
                ic.invokeInitBody(65536, context)
            }
        }
    }

    override val name: String
        get() {
            val ic = `$ic`
            if (ic != null) {
                val r = ic.invokeV(1048576, this)
                if (r != null) return r.objValue as String
            }
            return "baike"
        }
}
