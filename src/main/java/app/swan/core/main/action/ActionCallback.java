package app.swan.core.main.action;

/**
 * Receives the outcome of a typed action that ActionDispatcher ran.
 */
public interface ActionCallback {
}
