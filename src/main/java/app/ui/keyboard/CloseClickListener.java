/*
 * Closes the keyboard popup when its close button is tapped; dismiss also posts the hide event and
 * resets the height listener.
 */
package app.ui.keyboard;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {
    public final KeyboardPopup keyboardPopup;

    public CloseClickListener(KeyboardPopup keyboardPopup) {
        this.keyboardPopup = keyboardPopup;
    }

    @Override
    public void onClick(View v) {
        keyboardPopup.dismiss();
    }
}
