package app.core.base.widget.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The soft keyboard of a screen: shown for a view, hidden from it, and let go of when the screen
 * ends (the input method keeps a reference to the last focused view otherwise).
 */
public class RetryActions {

    public static void showSoftInput(View view, Activity activity) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            view.requestFocus();
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftInput(View view, Activity activity) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void fixSoftInputLeaks(Activity activity) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focused = activity.getWindow() == null ? null : activity.getWindow().getCurrentFocus();
        if (manager != null && focused != null) {
            manager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
            focused.clearFocus();
        }
    }

    /** A page's web view: the keyboard shows while one of its fields has focus and goes with it. */
    public static void setupBridge(View webView, Activity activity) {
        webView.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                showSoftInput(view, activity);
            } else {
                hideSoftInput(view, activity);
            }
        });
    }
}
