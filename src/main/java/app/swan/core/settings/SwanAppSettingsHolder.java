package app.swan.core.settings;

/**
 * A swan app settings holder of the mini-app host.
 */
public interface SwanAppSettingsHolder {

    /**
     * The host adds nothing of its own.
     */
    SwanAppSettingsHolder DEFAULT = new SwanAppSettingsHolder() {
    };
}
