/*
 * Callback with a single argument-free method, fired for an ad event.
 */
package app.game.ad.reward.core.callback;

public interface AdEventListener {
    void onEvent();
}
