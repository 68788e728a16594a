package app.host.impl;

import app.platform.mini.core.host.api.StatsModelProvider;
import app.platform.mini.core.metrics.StatsModelImpl;
import app.platform.mini.core.monitor.model.StatsModel;

public class StatsModelFactory implements StatsModelProvider {
    @Override
    public StatsModel getModel() {
        // Each call builds a fresh StatsModelImpl; nothing is cached or shared.
        return new StatsModelImpl();
    }
}
