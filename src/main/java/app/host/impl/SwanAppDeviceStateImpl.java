package app.host.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.host.api.KeyResolver;
import org.json.JSONObject;

/**
 * The host's own KeyResolver: this host adds nothing of its own to it, so each call answers plainly.
 */
public class SwanAppDeviceStateImpl implements KeyResolver {
    @Override
    public String resolveKey(@NonNull String scope, @Nullable JSONObject paramsJson) {
        return "";
    }
}
