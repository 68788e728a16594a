package app.game.ad.overlay;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.json.JSONObject;

import app.core.game.ad.crius.model.AdInfo;

/**
 * The host's side of an ad shown over its page: it fills the ad's web panel, opens the ad's
 * landing page on a click, and takes the ad's views off again.
 */
public interface AdOverlayBuilder {
    /** Fills the ad's content frame (its landing web page). */
    void initLanding(Context context, FrameLayout container, AdInfo adInfo);

    /** Opens the ad's landing page for a click, with the click's data. */
    void openAdLanding(String url, JSONObject data);

    /** @return whether the ad's video starts muted */
    boolean isMuted();

    boolean removeView(View contentView);

    int getWebViewScrollY();
}
