/*
 * Answers the IdProvider queries for the host, taking the tag, version, user id and channel from
 * AppInitializer.config and leaving the other ids null. Every getter and applyOverride first asks
 * a non-null `$ic` through invokeV or invokeLZ and returns the hook's value whenever its result
 * object is non-null. The defaults apply only when no hook is set or the hook returns null.
 * AppInitializer.config is read on every call rather than cached, so values follow whatever config
 * is current, and a null config makes the config-backed ids null too.
 */
package app.identity

import swan.api.annotation.AutoRegister
import swan.api.annotation.HostScope
import app.core.channel.device.IdProvider
import app.config4.AppInitializer
import com.baidu.titan.sdk.runtime.FieldHolder
import com.baidu.titan.sdk.runtime.Interceptable
import com.baidu.titan.sdk.runtime.TitanRuntime

/**
 * Identity values read from the host config. The remaining ids are
 * not provided and return null.
 */
@AutoRegister
@HostScope
class DeviceInfoProvider : IdProvider {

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
            // With bit 1 clear, the hook is not given this instance and its init body is skipped.
            if ((flag and 1) != 0) {
                val superInitFlags = flag and 2
                context.thisArg = this
                ic.invokeInitBody(65536, context)
            }
        }
    }

    override val primaryId: String?
        get() {
            val ic = `$ic`
            if (ic != null) {
                val r = ic.invokeV(1048576, this)
                if (r != null) return r.objValue as String?
            }
            // With no config yet, the ?. chain yields null instead of throwing.
            return AppInitializer.config?.getTag()
        }

    override val secondaryId: String?
        get() {
            val ic = `$ic`
            if (ic != null) {
                val r = ic.invokeV(1048578, this)
                if (r != null) return r.objValue as String?
            }
            return AppInitializer.config?.getVersion()
        }

    override val tertiaryId: String?
        get() {
            val ic = `$ic`
            if (ic != null) {
                val r = ic.invokeV(1048581, this)
                if (r != null) return r.objValue as String?
            }
            return AppInitializer.config?.getUserId()
        }

    override val quaternaryId: String?
        get() {
            val ic = `$ic`
            if (ic != null) {
                val r = ic.invokeV(1048579, this)
                if (r != null) return r.objValue as String?
            }
            // This id has no default, so only a hook result can make it non-null.
            return null
        }

    override val quinaryId: String?
        get() {
            val ic = `$ic`
            if (ic != null) {
                val r = ic.invokeV(1048580, this)
                if (r != null) return r.objValue as String?
            }
            return null
        }

    override val senaryId: String?
        get() {
            val ic = `$ic`
            if (ic != null) {
                val r = ic.invokeV(1048582, this)
                if (r != null) return r.objValue as String?
            }
            return null
        }

    override val deviceId: String?
        get() {
            val ic = `$ic`
            if (ic != null) {
                val r = ic.invokeV(1048583, this)
                if (r != null) return r.objValue as String?
            }
            // deviceId is answered with the config's channel value, not with a separate device
            // value.
            return AppInitializer.config?.getChannel()
        }

    override val zid: String?
        get() {
            val ic = `$ic`
            if (ic != null) {
                val r = ic.invokeV(1048584, this)
                if (r != null) return r.objValue as String?
            }
            return null
        }

    // Returns the given path unchanged.
    override fun applyOverride(path: String?, isUrl: Boolean): String? {
        val ic = `$ic`
        if (ic != null) {
            // isUrl is passed to the hook, but the default ignores it, so a null path comes back
            // as null.
            val r = ic.invokeLZ(1048577, this, path, isUrl)
            if (r != null) return r.objValue as String?
        }
        return path
    }
}
