/*
 * Map compatibility singleton: availability goes through the delegating base to the provider's
 * implementation.
 */
package host.compatibility

import app.map.SwanMapUtils
import app.switches.AppSwitchState

/**
 * 地图相关兼容性
 */
object SwanMapCompatibility :
    SwanHostCompatibility.DelegatingCompatibility(SwanCompatibilityProvider.impl()) {

    fun isSwanMapSupported(): Boolean {
        // Read on every call and never cached.
        val currentHost = AppSwitchState.current()
        return SwanMapUtils.check(currentHost)
    }
}
