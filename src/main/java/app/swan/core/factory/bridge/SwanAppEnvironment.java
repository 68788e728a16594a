package app.swan.core.factory.bridge;

/**
 * A swan app environment of the mini-app host.
 */
public interface SwanAppEnvironment {

    /**
     * The host adds nothing of its own.
     */
    class Default implements SwanAppEnvironment {
    }
}
