/*
 * Turns a grid position into a keyboard action. Index 11 calls the listener's delete handler, and
 * any other accepted index sends the key string stored at that position.
 */
package app.ui.keyboard;

import android.view.View;
import android.widget.AdapterView;

public class KeyItemClickListener implements AdapterView.OnItemClickListener {
    public final KeyboardPopup keyboardPopup;

    public KeyItemClickListener(KeyboardPopup keyboardPopup) {
        this.keyboardPopup = keyboardPopup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position >= 0 && position <= keyboardPopup.keys.length) {
            // Slot 11 is never filled by initKeys, so delete is handled here instead of sending a
            // key string.
            if (position == KeyboardPopup.KEY_DELETE_INDEX) {
                if (keyboardPopup.listener != null) {
                    keyboardPopup.listener.onDeletePressed();
                }
            } else {
                if (keyboardPopup.listener != null) {
                    keyboardPopup.listener.onKeyPressed(this.keyboardPopup.keys[position]);
                }
            }
        }
    }
}
