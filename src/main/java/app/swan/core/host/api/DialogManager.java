package app.swan.core.host.api;

/**
 * A dialog manager of the mini-app host.
 */
public interface DialogManager {
}
