package app.swan.core.util;

/**
 * A night mode provider of the mini-app host.
 */
public interface NightModeProvider {

    /**
     * @return whether the host shows its night theme
     */
    boolean isNightMode();
}
