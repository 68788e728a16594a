package app.game.ad.event.listener;

import android.view.View;

/**
 * A tap on the reward video's close control.
 */
public interface CloseCallback {
    void onClose(View view);
}
