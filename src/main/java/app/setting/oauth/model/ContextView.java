package app.setting.oauth.model;

/**
 * A context view of the mini-app host.
 */
public interface ContextView {
}
