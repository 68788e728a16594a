package app.swan.immersion;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Full-screen (immersive) dialogs: a dialog over an immersive Activity hides the status bar
 * too, and keeps the navigation bar hidden while its window is added.
 */
public final class ImmersionSupport {
    /**
     * Whether the system lets windows draw under the status bar.
     */
    public static final boolean SUPPORTED = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;

    private ImmersionSupport() {
    }

    public static void hideStatusBar(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * @return whether the Activity under the dialog hides its navigation bar, so the dialog must
     * not take focus while it is added (focus would bring the bar back)
     */
    public static boolean needsFullscreenFlag(Dialog dialog) {
        Activity activity = findActivity(dialog.getContext());
        if (activity == null || activity.getWindow() == null) {
            return false;
        }
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        return (flags & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
