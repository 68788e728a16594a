package app.base.mini.core.plugin.keyboard;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import app.core.plugin.video.bridge.CommandContext;

/**
 * What the web kernel's keyboard commands act on: the page view whose inputs the soft keyboard
 * serves. It shows and hides the keyboard for that view and scrolls the page so that a focused
 * input stays above the keyboard.
 */
public class KeyboardController implements CommandContext {
    public static final String TAG = "KeyboardController";

    public View page;

    public KeyboardController(@NonNull View page) {
        this.page = page;
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    private InputMethodManager inputMethods() {
        return page == null ? null
                : (InputMethodManager) page.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Shows the soft keyboard for the page; type is the kernel's keyboard type.
     */
    public void showKeyboard(int type) {
        InputMethodManager manager = inputMethods();
        if (manager == null) {
            return;
        }
        Log.d(TAG, "showKeyboard type " + type);
        page.requestFocus();
        manager.showSoftInput(page, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hide() {
        InputMethodManager manager = inputMethods();
        if (manager != null) {
            manager.hideSoftInputFromWindow(page.getWindowToken(), 0);
        }
    }

    /**
     * Scrolls the page by what the input, with its cursor spacing, reaches below the part of the
     * page the keyboard leaves visible. All values are in pixels of the page's view.
     */
    public void scrollUp(int top, int inputHeight, int keyboardHeight, int cursorSpacing) {
        if (page == null) {
            return;
        }
        int visibleBottom = page.getHeight() - keyboardHeight;
        int shortfall = top + inputHeight + cursorSpacing - visibleBottom;
        if (shortfall > 0) {
            page.scrollBy(0, shortfall);
        }
    }

    /**
     * Puts a page that was scrolled for the keyboard back at its top.
     */
    public void scrollBack() {
        if (page != null && page.getScrollY() > 0) {
            page.setScrollY(0);
        }
    }

    /**
     * Hides the keyboard and lets go of the page.
     */
    public void release() {
        hide();
        page = null;
    }
}
