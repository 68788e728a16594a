package app.host.api;

/**
 * Interface for checking whether a feature is enabled.
 * Provides methods to query the status of a feature.
 */
public interface FeatureToggle {

    /**
     * Checks if the feature is currently enabled.
     *
     * @return true if the feature is enabled; otherwise, false.
     */
    boolean isEnabled();
}
