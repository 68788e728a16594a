package app.swan.core.util;

/**
 * A night mode provider of the mini-app host.
 */
public interface NightModeProvider {
}
