package app.game.ad.overlay;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.json.JSONObject;

import app.core.game.ad.crius.model.AdInfo;
import app.game.ad.position.Position;

/**
 * The host's side of an ad shown over its page: it fills the ad's web panel, opens the ad's
 * landing page on a click, and takes the ad's views off again.
 */
public interface AdOverlayBuilder {
    /** Fills the ad's content frame (its landing web page). */
    void initLanding(Context context, FrameLayout container, AdInfo adInfo);

    /** Opens the ad's landing page for a click, with the click's data. */
    void openAdLanding(String url, JSONObject data);

    /** @return whether the ad's video starts muted; a host that sets nothing plays it with sound */
    default boolean isMuted() {
        return false;
    }

    boolean removeView(View contentView);

    int getWebViewScrollY();

    /**
     * Shows the ad's content view over the host's page at that place.
     *
     * @return whether the view was put over the page
     */
    default boolean attachView(View contentView, Position position) {
        return false;
    }

    /** @return the url of the page the ad is shown over, "" for none */
    default String getPageUrl() {
        return "";
    }

    /** Hands the ad's overlay callback to the page it is shown over. */
    default void setCallback(OverlayCallback overlayCallback) {
    }

    /** @return whether the overlay takes the back key itself */
    default boolean canGoBack() {
        return false;
    }

    /** @return whether the host handles that view of the ad itself (handleView) */
    default boolean shouldInterceptView(View botView) {
        return false;
    }

    /** @return whether the host placed that view of the ad itself */
    default boolean handleView(View botView, Position position) {
        return false;
    }

    /** The ad is gone: the host lets go of what it holds for it. */
    default void onDestroyed() {
    }

    /**
     * What the ad's overlay is told by the page it is shown over (the page container keeps it).
     */
    interface OverlayCallback {
    }
}
