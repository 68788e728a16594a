package app.setting.oauth;

/**
 * A scope info of the mini-app host.
 */
public interface ScopeInfo {
}
