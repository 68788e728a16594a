/*
 * Reports suspend as enabled only if remaining millis is non-negative (zero counts) and
 * isSuspendEnabled() holds.
 */
package com.baidu.swan.apps.optimization.quotasaver

internal object EnableSuspendInitializer : () -> Boolean {
    override fun invoke(): Boolean = with(QuotaSaver.saver) {
        return remainingMillis() >= 0 && isSuspendEnabled()
    }
}
