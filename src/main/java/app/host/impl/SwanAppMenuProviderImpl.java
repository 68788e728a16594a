package app.host.impl;

import app.home.launch.callback.ResultCallback;

/**
 * The host's own ResultCallback: this host adds nothing of its own to it, so each call answers plainly.
 */
public class SwanAppMenuProviderImpl implements ResultCallback {
    @Override
    public void onResult(Object result) {
    }
}
