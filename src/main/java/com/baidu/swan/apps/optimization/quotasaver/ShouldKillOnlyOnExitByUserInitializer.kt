/*
 * Reads from the saver's store whether to kill only when the user exits, passing true as the
 * default.
 */
package com.baidu.swan.apps.optimization.quotasaver

internal object ShouldKillOnlyOnExitByUserInitializer : () -> Boolean {

    override fun invoke(): Boolean = QuotaSaver.saver.store()
        .get("should_kill_only_on_back_by_user", true)
}
