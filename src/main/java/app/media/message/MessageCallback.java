package app.media.message;

/**
 * A message callback of the mini-app host.
 */
public interface MessageCallback {
}
