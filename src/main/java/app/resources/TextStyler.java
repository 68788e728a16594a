package app.resources;

import android.util.TypedValue;
import android.widget.TextView;

import com.baidu.swan.utils.fontsize.FontSizeHelper;

/**
 * Sets text sizes from dimension resources, scaled by the user's font size.
 */
public final class TextStyler {

    private TextStyler() {
    }

    public static void applyTextSize(TextView view, int dimenRes, int fontSizeType) {
        if (view != null) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeHelper.getScaledDimension(dimenRes, fontSizeType));
        }
    }
}
