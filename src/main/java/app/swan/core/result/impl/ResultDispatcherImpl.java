package app.swan.core.result.impl;

import app.swan.core.host.api.ResultDispatcher;

/**
 * The host's own ResultDispatcher: this host adds nothing of its own to it, so each call answers plainly.
 */
public class ResultDispatcherImpl implements ResultDispatcher {
    private static final ResultDispatcherImpl INSTANCE = new ResultDispatcherImpl();

    public static ResultDispatcherImpl getInstance() {
        return INSTANCE;
    }
}
