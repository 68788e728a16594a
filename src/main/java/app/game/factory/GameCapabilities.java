/*
 * Declares the install, version, readiness, availability, enabled, flag-saving and night-mode
 * queries that CapabilityFactory returns.
 */
package app.game.factory;

import android.content.Context;

public interface GameCapabilities {
    boolean isInstalled();

    int getVersion(Context context);

    boolean isReady();

    boolean isAvailable(Context context);

    boolean isEnabled();

    boolean saveFlag(String openId, boolean today);

    boolean isNightMode();
}
