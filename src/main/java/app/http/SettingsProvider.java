package app.http;

/**
 * 进程内的网络设置
 */
public final class SettingsProvider {
    private static volatile NetworkConfig config = new NetworkConfig();

    private SettingsProvider() {
    }

    public static NetworkConfig getConfig() {
        return config;
    }

    public static void setConfig(NetworkConfig networkConfig) {
        if (networkConfig != null) {
            config = networkConfig;
        }
    }
}
