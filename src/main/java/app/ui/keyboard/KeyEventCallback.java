/*
 * Page lifecycle callback that is registered only while the keyboard is shown. It consumes the
 * back key by dismissing the popup and returns false for every other key.
 */
package app.ui.keyboard;

import android.view.KeyEvent;

import app.frame.PageLifecycleCallback;

public class KeyEventCallback extends PageLifecycleCallback {
    public final KeyboardPopup keyboardPopup;

    public KeyEventCallback(KeyboardPopup keyboardPopup) {
        this.keyboardPopup = keyboardPopup;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            keyboardPopup.dismiss();
            return true;
        }
        return false;
    }
}
