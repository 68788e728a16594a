package app.platform.mini.core.metrics;

import app.setting.oauth.ModelHolder;

/**
 * The host's statistics model that the host's model provider hands the runtime, one per request.
 */
public class StatsModelImpl implements ModelHolder {
}
