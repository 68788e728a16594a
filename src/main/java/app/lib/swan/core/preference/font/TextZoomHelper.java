package app.lib.swan.core.preference.font;

import com.baidu.swan.utils.fontsize.FontSizeHelper;

import app.game.factory.SwanServiceLocator;
import app.setting.fontsize.FontSizeSettings;

/**
 * The text zoom of the pages a web view shows, following the font size the user chose: 100 for
 * standard, e.g. 112 for large.
 */
public final class TextZoomHelper {
    /** Host switch that keeps web pages at their own text size. */
    public static final String SWITCH_DISABLED = "swan_webview_text_zoom_disabled";

    private TextZoomHelper() {
    }

    public static boolean isDisabled() {
        return SwanServiceLocator.getSwitchConfig().getSwitch(SWITCH_DISABLED, false);
    }

    public static int getTextZoom() {
        return Math.round(FontSizeHelper.scale(FontSizeSettings.getFontSizeType()) * 100);
    }
}
