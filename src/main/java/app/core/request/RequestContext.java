package app.core.request;

/**
 * A request context of the mini-app host.
 */
public interface RequestContext {
}
