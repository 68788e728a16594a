/*
 * Model provider that creates a fresh StatsModelImpl on each call.
 */
package app.host.impl;

import app.host.api.ModelProvider;
import app.platform.mini.core.metrics.StatsModelImpl;
import app.setting.oauth.ModelHolder;

public class StatsModelFactory implements ModelProvider {
    @Override
    public ModelHolder getModel() {
        // No instance is shared between calls.
        return new StatsModelImpl();
    }
}
