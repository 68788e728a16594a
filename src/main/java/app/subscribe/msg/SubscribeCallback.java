package app.subscribe.msg;

/**
 * A subscribe callback of the mini-app host.
 */
public interface SubscribeCallback {
}
