package app.resources;

import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Scales an image view's laid-out size.
 */
public final class ImageScaler {

    private ImageScaler() {
    }

    public static void scale(ImageView view, float scale) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.width > 0 && params.height > 0) {
            params.width = Math.round(params.width * scale);
            params.height = Math.round(params.height * scale);
            view.setLayoutParams(params);
        }
    }
}
