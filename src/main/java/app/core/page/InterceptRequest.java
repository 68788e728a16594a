package app.core.page;

/**
 * A intercept request of the mini-app host.
 */
public interface InterceptRequest {
}
