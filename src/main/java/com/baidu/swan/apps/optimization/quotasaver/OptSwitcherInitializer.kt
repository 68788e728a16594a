/*
 * Exposes the shared saver's quota settings through the OptSwitcher interface. Each invocation
 * makes a new stateless OptSwitcherImpl, which reads the saver afresh on every call. Each suspend
 * or kill check requires isEnabled() first, and && stops evaluating at the first false flag.
 */
package com.baidu.swan.apps.optimization.quotasaver

import com.baidu.swan.apps.process.opt.switcher.OptSwitcher
import java.util.concurrent.TimeUnit

internal object OptSwitcherInitializer : () -> OptSwitcherInitializer.OptSwitcherImpl {

    override fun invoke(): OptSwitcherImpl = OptSwitcherImpl()

    class OptSwitcherImpl : OptSwitcher {
        // remainingMillis() is read twice, and toSeconds truncates: 1500 ms gives 1, 999 ms gives
        // 0, and 0 or less gives -1.
        override fun getRemainingSeconds(): Int = with(QuotaSaver.saver) {
            if (remainingMillis() > 0) {
                return TimeUnit.MILLISECONDS.toSeconds(remainingMillis()).toInt()
            }
            return -1
        }

        // Suspend-all also depends on the kill-on-exit flag.
        override fun canSuspendAll(): Boolean = with(QuotaSaver.saver) {
            return isEnabled() && shouldSuspendAll() && isKillOnExitEnabled()
        }

        override fun canSuspendInBackground(): Boolean = with(QuotaSaver.saver) {
            return isEnabled() && isBackgroundSuspendEnabled()
        }

        override fun canSuspendWhenIdle(): Boolean = with(QuotaSaver.saver) {
            return isEnabled() && isIdleSuspendEnabled()
        }

        override fun canKillOnExit(): Boolean = with(QuotaSaver.saver) {
            return isEnabled() && isKillOnExitEnabled()
        }
    }
}
