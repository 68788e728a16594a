package app.swan.ext.model;

import app.host.api.ModelProvider;
import app.setting.oauth.ModelHolder;

/**
 * The host's own ModelProvider: this host adds nothing of its own to it, so each call answers plainly.
 */
public class ModelProviderImpl implements ModelProvider {
    @Override
    public ModelHolder getModel() {
        return null;
    }
}
