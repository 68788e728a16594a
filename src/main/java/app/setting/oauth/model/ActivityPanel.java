package app.setting.oauth.model;

/**
 * A activity panel of the mini-app host.
 */
public interface ActivityPanel {
}
