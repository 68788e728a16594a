package com.baidu.library.common.util;

import android.app.Activity;
import android.view.View;

/**
 * Lays out the example panel that certification pages show over their content.
 */
public final class ExampleHelper {

    private ExampleHelper() {
    }

    /**
     * The pages draw under a tinted status bar: the panel keeps its content below it.
     */
    public static void adjustLayout(View panel, Activity activity) {
        if (panel == null || activity == null) {
            return;
        }
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBar = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        panel.setPadding(panel.getPaddingLeft(), statusBar, panel.getPaddingRight(), panel.getPaddingBottom());
    }
}
