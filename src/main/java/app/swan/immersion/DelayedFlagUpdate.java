/*
 * Runnable run after a delay that clears FLAG_FORCE_NOT_FULLSCREEN on the activity's window and
 * then sets light or plain system UI flags on its decor view.
 */
package app.swan.immersion;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 延迟为activity设置flag的任务
 */
public class DelayedFlagUpdate implements Runnable {
    public final Activity activity;
    public final boolean lightMode;

    public DelayedFlagUpdate(Activity activity, boolean
            lightMode) {
        this.activity = activity;
        this.lightMode = lightMode;
    }

    @Override
    public void run() {
        // The activity may have finished or been destroyed during the delay, so the window is left
        // alone then.
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            activity.getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            ImmersionHelper.applyLightStatusBar(ImmersionHelper.getDecorContainer(activity), lightMode);
        }
    }
}
