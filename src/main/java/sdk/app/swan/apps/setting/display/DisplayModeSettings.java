package sdk.app.swan.apps.setting.display;

import app.game.factory.SwanServiceLocator;
import app.host.api.DisplayProfile;

/**
 * The host's display settings as the page orientation APIs read them.
 */
public final class DisplayModeSettings {

    private DisplayModeSettings() {
    }

    /**
     * @return whether the host shows mini-apps in portrait only, as its display profile says
     */
    public static boolean isPortraitOnly() {
        return DisplayProfile.PORTRAIT.equals(SwanServiceLocator.getDisplayProfile().getOrientation());
    }
}
