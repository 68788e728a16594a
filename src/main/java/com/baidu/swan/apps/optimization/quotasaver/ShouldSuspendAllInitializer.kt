/*
 * Reads the should_suspend_all flag from the saver's store, passing false as the default.
 */
package com.baidu.swan.apps.optimization.quotasaver

internal object ShouldSuspendAllInitializer : () -> Boolean {

    override fun invoke(): Boolean = QuotaSaver.saver.store().get("should_suspend_all", false)
}
