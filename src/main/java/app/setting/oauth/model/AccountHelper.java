package app.setting.oauth.model;

/**
 * A account helper of the mini-app host.
 */
public interface AccountHelper {
}
