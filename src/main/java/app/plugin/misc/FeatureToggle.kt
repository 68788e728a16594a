/*
 * Auto-registered Condition2 whose isEnabled always returns false, so it never turns on.
 */
package app.plugin.misc

import app.route.Condition2
import swan.api.annotation.AutoRegister

@AutoRegister
class FeatureToggle : Condition2 {
    override fun isEnabled(): Boolean {
        return false
    }
}
