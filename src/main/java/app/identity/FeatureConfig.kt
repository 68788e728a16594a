/*
 * Answers every FeatureFlags query with the defaults given in the class comment unless `$ic` holds
 * an Interceptable. Each getter and both functions check that hook first and call it with their
 * own id and the instance, and isKnownId also passes its id argument. When the result is non-null,
 * they return its boolean, int or object value. The class keeps no state beyond the static hook,
 * so answers change only when `$ic` is set or cleared.
 */
package app.identity

import swan.api.annotation.AutoRegister
import swan.api.annotation.HostScope
import app.core.common.FeatureFlags
import com.baidu.titan.sdk.runtime.FieldHolder
import com.baidu.titan.sdk.runtime.Interceptable
import com.baidu.titan.sdk.runtime.TitanRuntime

/**
 * Feature flag defaults for this host: every flag is off, every
 * number is 0 and every value is null.
 */
@AutoRegister
@HostScope
class FeatureConfig : FeatureFlags {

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
            // Bit 1 of the flag returned by invokeUnInit gates the hook's init body, and only in
            // that case does the context get this instance as thisArg.
            if ((flag and 1) != 0) {
                val superInitFlags = flag and 2
                context.thisArg = this
                ic.invokeInitBody(65536, context)
            }
        }
    }

    override val isDebug: Boolean
        get() {
            val ic = `$ic`
            if (ic != null) {
                val r = ic.invokeV(1048580, this)
                // The result's booleanValue is used as it is, so a hook can turn debug on while
                // the default stays false.
                if (r != null) return r.booleanValue
            }
            return false
        }

    override val isSupported: Boolean
        get() {
            val ic = `$ic`
            if (ic != null) {
                val r = ic.invokeV(1048581, this)
                if (r != null) return r.booleanValue
            }
            return false
        }

    override val isLegacy: Boolean
        get() {
            val ic = `$ic`
            if (ic != null) {
                val r = ic.invokeV(1048582, this)
                if (r != null) return r.booleanValue
            }
            return false
        }

    override val mode: String?
        get() {
            val ic = `$ic`
            if (ic != null) {
                val r = ic.invokeV(1048583, this)
                if (r != null) return r.objValue as String?
            }
            return null
        }

    override val count: Int
        get() {
            val ic = `$ic`
            if (ic != null) {
                val r = ic.invokeV(1048584, this)
                // count falls back to 0 here, so callers cannot tell a hook that reports 0 apart
                // from no hook at all.
                if (r != null) return r.intValue
            }
            return 0
        }

    override val isOpen: Boolean
        get() {
            val ic = `$ic`
            if (ic != null) {
                val r = ic.invokeV(1048585, this)
                if (r != null) return r.booleanValue
            }
            return false
        }

    /**
     * isOpen and isClosed are independent: with no hook both are false, so neither one implies the
     * other.
     */
    override val isClosed: Boolean
        get() {
            val ic = `$ic`
            if (ic != null) {
                val r = ic.invokeV(1048586, this)
                if (r != null) return r.booleanValue
            }
            return false
        }

    override val level: Int
        get() {
            val ic = `$ic`
            if (ic != null) {
                val r = ic.invokeV(1048587, this)
                if (r != null) return r.intValue
            }
            return 0
        }

    override val isActive: Boolean
        get() {
            val ic = `$ic`
            if (ic != null) {
                val r = ic.invokeV(1048588, this)
                if (r != null) return r.booleanValue
            }
            return false
        }

    override val isRunning: Boolean
        get() {
            val ic = `$ic`
            if (ic != null) {
                val r = ic.invokeV(1048589, this)
                if (r != null) return r.booleanValue
            }
            return false
        }

    override val names: List<String>?
        get() {
            val ic = `$ic`
            if (ic != null) {
                val r = ic.invokeV(1048590, this)
                if (r != null) return r.objValue as List<String>?
            }
            // Without a hook, names is null rather than an empty list, so callers have to handle
            // null.
            return null
        }

    override val isUpdated: Boolean
        get() {
            val ic = `$ic`
            if (ic != null) {
                val r = ic.invokeV(1048591, this)
                if (r != null) return r.booleanValue
            }
            return false
        }

    override val isEmpty: Boolean
        get() {
            val ic = `$ic`
            if (ic != null) {
                val r = ic.invokeV(1048592, this)
                if (r != null) return r.booleanValue
            }
            return false
        }

    /**
     * The id is handed to the hook through invokeL; the default ignores it and reports every id,
     * empty or not, as unknown.
     */
    override fun isKnownId(id: String) : Boolean {
        val ic = `$ic`
        if (ic != null) {
            val r = ic.invokeL(1048577, this, id)
            if (r != null) return r.booleanValue
        }
        return false
    }

    /**
     * isEnabled is a function rather than a property, but it follows the same path of asking the
     * hook first and otherwise returning false.
     */
    override fun isEnabled(): Boolean {
        val ic = `$ic`
        if (ic != null) {
            val r = ic.invokeV(1048576, this)
            if (r != null) return r.booleanValue
        }
        return false
    }

    /**
     * version defaults to 0, the same as count and level.
     */
    override val version: Int
        get() {
            val ic = `$ic`
            if (ic != null) {
                val r = ic.invokeV(1048578, this)
                if (r != null) return r.intValue
            }
            return 0
        }

    /**
     * isReady is false by default, like every other boolean here.
     */
    override val isReady: Boolean
        get() {
            val ic = `$ic`
            if (ic != null) {
                val r = ic.invokeV(1048579, this)
                if (r != null) return r.booleanValue
            }
            return false
        }
}
