package app.swan.core.host.api;

/**
 * A error reporter of the mini-app host.
 */
public interface ErrorReporter {
}
