/*
 * Reads the rescue refractory period from the saver's store, passing 0L as the default.
 */
package com.baidu.swan.apps.optimization.quotasaver

internal object RescueRefractoryPeriodInitializer : () -> Long {

    override fun invoke(): Long = QuotaSaver.saver.store().get("rescue_refractory_period", 0L)
}
