package app.swan.core.host.api.format;

/**
 * A swan app formatter of the mini-app host.
 */
public interface SwanAppFormatter {

    /**
     * The host adds nothing of its own.
     */
    class Default implements SwanAppFormatter {
    }
}
