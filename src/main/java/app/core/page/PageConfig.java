package app.core.page;

/**
 * A page config of the mini-app host.
 */
public interface PageConfig {
}
