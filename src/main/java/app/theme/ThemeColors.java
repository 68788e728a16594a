package app.theme;

import android.content.Context;

import com.baidu.swan.utils.fontsize.FontSizeHelper;

import app.setting.fontsize.FontSizeSettings;

/**
 * How the host's theme draws the mini-app dialogs.
 */
public final class ThemeColors {

    private ThemeColors() {
    }

    /**
     * @return the scale the dialogs' texts and buttons are drawn at, from the user's font size
     */
    public static float getBackgroundColor() {
        return FontSizeHelper.scale(FontSizeSettings.getFontSizeType());
    }

    /**
     * @return the colour of the resource as the current theme draws it
     */
    public static int getThemeColor(Context context, int colorRes) {
        return context.getResources().getColor(colorRes, context.getTheme());
    }
}
