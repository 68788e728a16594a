package app.setting.oauth;

/**
 * A model holder of the mini-app host.
 */
public interface ModelHolder {
}
