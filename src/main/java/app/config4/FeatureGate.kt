/*
 * Reports the feature as enabled exactly when IpcStatus says available.
 */
package app.config4

import app.ipc.IpcStatus

object FeatureGate {
    fun isEnabled(): Boolean {
        return IpcStatus.isAvailable()
    }
}
