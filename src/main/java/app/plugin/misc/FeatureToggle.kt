package app.plugin.misc

import app.route.FeatureCondition
import swan.api.AutoRegister

@AutoRegister
class FeatureToggle : FeatureCondition {
    /**
     * Constant false, so this condition stays disabled whatever the runtime state.
     */
    override fun isEnabled(): Boolean {
        return false
    }
}
