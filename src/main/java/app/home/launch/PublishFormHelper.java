package app.home.launch;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;

/**
 * Screen measures for laying views out.
 */
public final class PublishFormHelper {

    private PublishFormHelper() {
    }

    public static int getScreenWidth(@Nullable Context context) {
        return metrics(context).widthPixels;
    }

    public static int dpToPx(@Nullable Context context, float dp) {
        return Math.round(dp * metrics(context).density);
    }

    /**
     * @return the pixels of a length in dp, on the system's display
     */
    public static int toPx(float dp) {
        return dpToPx(null, dp);
    }

    /**
     * @return the dp of a length in pixels, on the system's display
     */
    public static int pxToDp(float px) {
        return Math.round(px / metrics(null).density);
    }

    private static DisplayMetrics metrics(@Nullable Context context) {
        return context == null ? Resources.getSystem().getDisplayMetrics()
                : context.getResources().getDisplayMetrics();
    }

    /**
     * Once a mini-app screen has its content: the content is laid out under a see-through status
     * bar, so the screen's own views place themselves below it.
     */
    public static void onContentSet(android.app.Activity activity) {
        android.view.Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
