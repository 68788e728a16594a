package app.swan.ad.impl;

import app.swan.core.host.api.AdEventListener;

/**
 * The host's own AdEventListener: this host adds nothing of its own to it, so each call answers plainly.
 */
public class AdEventListenerImpl implements AdEventListener {
    private static final AdEventListenerImpl INSTANCE = new AdEventListenerImpl();

    public static AdEventListenerImpl getInstance() {
        return INSTANCE;
    }
}
