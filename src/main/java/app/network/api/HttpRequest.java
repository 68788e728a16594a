package app.network.api;

/**
 * A http request of the mini-app host.
 */
public interface HttpRequest {
}
