package com.baidu.browser.core.util;

/**
 * The host's theme state, which BdThemeManager forwards its queries to once the host sets it.
 */
public interface IThemeListener {
    String getCurrentTheme();

    boolean changeTheme(String theme);

    void resetnewtheme();

    boolean isTheme();

    boolean isSuperTheme();

    String getCurrentThemeTag();
}
