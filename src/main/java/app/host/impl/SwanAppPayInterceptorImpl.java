package app.host.impl;

import app.host.api.StateController;

/**
 * The host's own StateController: this host adds nothing of its own to it, so each call answers plainly.
 */
public class SwanAppPayInterceptorImpl implements StateController {
    @Override
    public String getCurrentState() {
        return "";
    }

    @Override
    public void setCurrentState(int state) {
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }
}
