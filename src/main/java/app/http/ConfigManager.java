package app.http;

import android.content.Context;

import net.jalvovia.methods.OptionsRequest;

/**
 * 可配置的 HttpManager：采用给定的网络设置并提供 OPTIONS 请求
 */
public class ConfigManager extends HttpManager {
    public ConfigManager(Context context) {
        super(context);
    }

    public void setConfig(NetworkConfig config) {
        SettingsProvider.setConfig(config);
        setClient(createClient());
    }

    public OptionsRequest.OptionsBuilder newUploadFactory() {
        return new OptionsRequest.OptionsBuilder(this);
    }
}
