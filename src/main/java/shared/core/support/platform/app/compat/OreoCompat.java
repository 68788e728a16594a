package shared.core.support.platform.app.compat;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * Android 8.0 (API 26) only: a translucent screen gets its see-through window background set in
 * code, since that release may draw the theme's background opaque.
 */
public final class OreoCompat {

    private OreoCompat() {
    }

    public static void apply(Activity activity) {
        Window window = activity.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
