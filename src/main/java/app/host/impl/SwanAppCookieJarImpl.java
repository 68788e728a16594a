package app.host.impl;

import app.host.api.DisplayProfile;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The host's own DisplayProfile: this host adds nothing of its own to it, so each call answers plainly.
 */
public class SwanAppCookieJarImpl implements DisplayProfile {
    @Override
    public String getDeviceType() {
        return "";
    }

    @Override
    public String getOrientation() {
        return "";
    }

    @Override
    public String getDisplayMode() {
        return "";
    }

    @Override
    public String getLayoutMode() {
        return "";
    }
}
