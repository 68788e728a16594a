package app.swan.adapter.service;

import app.host.api.ServiceController;

/**
 * The host's own ServiceController: this host adds nothing of its own to it, so each call answers plainly.
 */
public class ServiceControllerImpl implements ServiceController {
    @Override
    public void startService() {
    }

    @Override
    public void pauseService() {
    }

    @Override
    public void stopService() {
    }
}
