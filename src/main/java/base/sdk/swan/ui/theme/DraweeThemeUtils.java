package base.sdk.swan.ui.theme;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.baidu.swan.utils.fontsize.FontSizeHelper;

/**
 * Fits a drawee's rounded corners to the user's font size, as app.resources.ViewStyler does for
 * sizes and backgrounds.
 */
public final class DraweeThemeUtils {

    private DraweeThemeUtils() {
    }

    public static void applyTheme(SimpleDraweeView view, int fontSizeType) {
        if (view == null || !view.hasHierarchy()) {
            return;
        }
        GenericDraweeHierarchy hierarchy = view.getHierarchy();
        RoundingParams rounding = hierarchy.getRoundingParams();
        float[] radii = rounding == null ? null : rounding.getCornersRadii();
        if (radii == null) {
            return;
        }
        float[] scaled = new float[radii.length];
        for (int i = 0; i < radii.length; i++) {
            scaled[i] = FontSizeHelper.scaleSize(radii[i], fontSizeType);
        }
        rounding.setCornersRadii(scaled);
        hierarchy.setRoundingParams(rounding);
    }
}
