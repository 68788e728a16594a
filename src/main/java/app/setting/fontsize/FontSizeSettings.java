package app.setting.fontsize;

import android.content.Context;

import app.context.AppContextHolder;

/**
 * The font size the user chose for the mini-app host's views: 0 small, 1 standard, 2 large,
 * 3 extra large.
 */
public final class FontSizeSettings {
    private static final String PREFS = "swan_font_size";
    private static final String KEY_TYPE = "font_size_type";
    public static final int STANDARD = 1;

    private FontSizeSettings() {
    }

    public static int getFontSizeType() {
        Context context = AppContextHolder.getAppContext();
        if (context == null) {
            return STANDARD;
        }
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_TYPE, STANDARD);
    }

    /**
     * @param fromHost whether the host's setting is asked rather than the mini-app's (both are
     *                 the one setting here)
     * @return the chosen size as a level, 0 to 3
     */
    public static int getFontSizeLevel(boolean fromHost) {
        return getFontSizeType();
    }
}
