package app.game.ad.event.listener;

import android.view.View;

/**
 * A tap on the ad (video, banner, end frame, their buttons).
 */
public interface ActionCallback {
    void onAdClick(View view);

    /** A tap on an ad that downloads its app at once (the banner shown for download). */
    void onDownloadClick(View view);
}
