package app.scheme;

/**
 * A item query of the mini-app host.
 */
public interface ItemQuery {
}
