package app.host.impl;

import androidx.annotation.NonNull;
import app.host.api.JsonValidator;
import org.json.JSONObject;

/**
 * The host's own JsonValidator: this host adds nothing of its own to it, so each call answers plainly.
 */
public class SwanAppPreloadPolicyImpl implements JsonValidator {
    @Override
    public boolean validate(@NonNull JSONObject jsonObject) {
        return false;
    }
}
