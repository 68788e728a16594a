/*
 * Declares a BaseFeature variant whose isSupported check always returns false.
 */
package app.feature

import app.feature.base.BaseFeature
import swan.api.annotation.AutoRegister
import swan.api.annotation.HostScope

@AutoRegister
@HostScope
class DisabledFeature : BaseFeature() {
    override fun isSupported() = false
}
