package app.quaneza;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.context.AppContextProvider;

/**
 * Shows a launch tip to the user as a short toast, on the main thread.
 */
public final class TipsToast {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TipsToast() {
    }

    public static void show(int resId) {
        MAIN.post(() -> Toast.makeText(AppContextProvider.getAppContext(), resId, Toast.LENGTH_SHORT).show());
    }
}
