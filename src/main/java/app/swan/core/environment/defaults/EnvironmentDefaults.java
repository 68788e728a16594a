package app.swan.core.environment.defaults;

/**
 * A environment defaults of the mini-app host.
 */
public interface EnvironmentDefaults {

    /**
     * The host adds nothing of its own.
     */
    EnvironmentDefaults DEFAULT = new EnvironmentDefaults() {
    };
}
