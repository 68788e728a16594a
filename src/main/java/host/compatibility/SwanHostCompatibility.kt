/*
 * Declares whether a host offers the map feature. The nested default always answers true, and the
 * open delegating base passes the question to a wrapped instance.
 */
package host.compatibility

/**
 * 宿主兼容性接口
 */
interface SwanHostCompatibility {

    fun isSwanMapAvailable(): Boolean

    object DefaultCompatibility : SwanHostCompatibility {
        override fun isSwanMapAvailable(): Boolean {
            return true
        }
    }

    open class DelegatingCompatibility(val delegate: SwanHostCompatibility) : SwanHostCompatibility {

        override fun isSwanMapAvailable(): Boolean {
            return delegate.isSwanMapAvailable()
        }
    }
}
