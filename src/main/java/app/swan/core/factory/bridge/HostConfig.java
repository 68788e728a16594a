package app.swan.core.factory.bridge;

/**
 * A host config of the mini-app host.
 */
public interface HostConfig {

    /**
     * @return the host app's version name
     */
    default String getVersion() {
        return app.home.launch.ThreadUtils2.getVersionName();
    }
}
