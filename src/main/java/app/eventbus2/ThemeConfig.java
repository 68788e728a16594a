/*
 * Extends BundleHolder with a theme key and a theme name, both starting as empty strings, plus two
 * constant theme identifiers.
 */
package app.eventbus2;

public class ThemeConfig extends BundleHolder {
    public static final String DEFAULT_THEME = "com.baidu.browser.theme.default";
    public static final String NIGHT_THEME = "com.baidu.browser.theme.night";

    public String themeKey = "";
    public String themeName = "";
}
