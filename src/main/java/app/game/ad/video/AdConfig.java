package app.game.ad.video;

import android.content.res.Resources;
import android.view.View;

import app.game.factory.SwanServiceLocator;

/**
 * The reward video screen's size (the whole screen) and the status bar it keeps its top controls
 * below.
 */
public final class AdConfig {
    private static final AdConfig INSTANCE = new AdConfig();

    private AdConfig() {
    }

    public static AdConfig getInstance() {
        return INSTANCE;
    }

    public int getWidth() {
        return SwanServiceLocator.getAppContext().getResources().getDisplayMetrics().widthPixels;
    }

    public int getHeight() {
        return SwanServiceLocator.getAppContext().getResources().getDisplayMetrics().heightPixels;
    }

    public int getStatusBarHeight() {
        Resources resources = SwanServiceLocator.getAppContext().getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** Whether the view's top lies under the status bar. */
    public boolean needsTopMargin(View view) {
        return view.getTop() < getStatusBarHeight();
    }
}
