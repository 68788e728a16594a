package app.resources;

import android.util.TypedValue;
import android.widget.TextView;

/**
 * Sets a text size from its base dimension times a scale.
 */
public final class TextScaler {

    private TextScaler() {
    }

    public static void scale(TextView view, int dimenRes, float scale) {
        if (view != null) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(dimenRes) * scale);
        }
    }
}
