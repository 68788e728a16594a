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

    /**
     * @return the host's address for opening mini-apps in web mode, empty when it has none
     */
    default String getWebModeHostUrl() {
        return "";
    }

    /**
     * Collects the host's performance data of the frame; a host without such data does nothing.
     */
    default void collectPerformance() {
    }

    /**
     * Updates the host's mobile statistics for the app now shown; a host without them does nothing.
     */
    default void updateMobStat() {
    }

    /**
     * @return how many mini-apps the host runs side by side; this host runs one
     */
    default int getInstanceCount() {
        return 1;
    }

    /**
     * @return the address of the host's service agreement, empty when it has none
     */
    default String getAgreementUrl() {
        return "";
    }

    /**
     * @return the kind of host app the mini-apps run in, named by its scheme
     */
    default String getAppType() {
        return app.plugin.misc.DefaultService.SCHEME;
    }

    /**
     * @return the host's config
     */
    static HostConfig instance() {
        return app.swan.hostconfig.impl.HostConfigImpl.getInstance();
    }

    /**
     * @return the host app's name as the package manager knows it
     */
    default String hostApp() {
        return app.swan.pms.NodeRuntimeHolder.getInstance().getHostName();
    }

    /**
     * @return the head of the host's own scheme
     */
    default String schemaHeader() {
        return app.home.launch.SchemeConstants.SCHEME;
    }
}
