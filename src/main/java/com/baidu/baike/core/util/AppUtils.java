package com.baidu.baike.core.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Screen helpers of the older pages. */
public class AppUtils {

    /**
     * Hides the keyboard of the activity's window. False when the activity is going away, so the
     * caller does nothing more.
     */
    public static boolean hideSoftInput(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        View focus = activity.getCurrentFocus();
        View target = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        return true;
    }

    /** Hides the keyboard of the activity's window. */
    public static void hideKeyboard(Activity activity) {
        hideSoftInput(activity);
    }
}
