package browser.core.feature.permission.theme;

/**
 * The theme of the host, which NightModeManager asks; set through NightModeManager.setProvider.
 */
public interface ThemeProvider {
    String getId();

    String getName();

    boolean isSupported();

    boolean isCustomTheme();

    void apply();

    boolean matches(String themeId);
}
