package app.setting.oauth.model;

/**
 * A view holder of the mini-app host.
 */
public interface ViewHolder {
}
