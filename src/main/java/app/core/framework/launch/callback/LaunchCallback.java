package app.core.framework.launch.callback;

/**
 * A launch callback of the mini-app host.
 */
public interface LaunchCallback {
}
