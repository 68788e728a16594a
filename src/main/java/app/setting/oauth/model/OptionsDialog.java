package app.setting.oauth.model;

/**
 * A options dialog of the mini-app host.
 */
public interface OptionsDialog {
}
