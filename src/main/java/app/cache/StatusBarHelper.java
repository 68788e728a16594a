package app.cache;

import android.os.Build;
import android.view.View;

/**
 * Lets a dialog's window lay its content out under the status bar.
 */
public final class StatusBarHelper {
    private StatusBarHelper() {
    }

    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static void apply(View decorView) {
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
}
