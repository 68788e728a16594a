package app.subscription.listener;

/**
 * A subscribe listener of the mini-app host.
 */
public interface SubscribeListener {
}
