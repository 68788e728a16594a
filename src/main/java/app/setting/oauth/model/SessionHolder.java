package app.setting.oauth.model;

/**
 * A session holder of the mini-app host.
 */
public interface SessionHolder {
}
