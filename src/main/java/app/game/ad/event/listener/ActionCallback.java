package app.game.ad.event.listener;

import android.view.View;

/**
 * A tap on the ad (video, banner, end frame, their buttons).
 */
public interface ActionCallback {
    void onAdClick(View view);
}
