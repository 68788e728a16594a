package app.home.launch;

import android.os.Build;
import android.view.View;

/**
 * System UI flags of the host's screens.
 */
public final class SystemUiUtils {

    private SystemUiUtils() {
    }

    /**
     * @return the flags of a light status bar (dark icons) over a stable layout
     */
    public static int getLightModeFlags() {
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        return flags;
    }
}
