package app.swan.ext.identity;

import app.host.api.BusinessIdentity;

/**
 * The host's own BusinessIdentity: this host adds nothing of its own to it, so each call answers plainly.
 */
public class BusinessIdentityImpl implements BusinessIdentity {
    private static final BusinessIdentityImpl INSTANCE = new BusinessIdentityImpl();

    public static BusinessIdentityImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public void reset() {
    }

    @Override
    public boolean matchIds(String businessId, String itemId, String masterId) {
        return false;
    }
}
