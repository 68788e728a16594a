package app.network;

import app.core.swan.pms.PmsRequestUtils;
import app.net.request.RequestBuilder;
import app.network.api.client.HttpClient;

import java.util.HashMap;
import java.util.Map;

/**
 * What the host adds to its requests: its common parameters and the client's redirect setting.
 */
public final class ServiceManager {
    private static final ServiceManager INSTANCE = new ServiceManager();

    private ServiceManager() {
    }

    public static ServiceManager getInstance() {
        return INSTANCE;
    }

    /**
     * @return the host's common query parameters (host, sdk version, os)
     */
    public Map<String, String> getCommonParams() {
        Map<String, String> params = new HashMap<>();
        PmsRequestUtils.addCommonParams((RequestBuilder) null, params);
        return params;
    }

    /**
     * @return whether the host's client follows redirects
     */
    public boolean getFollowRedirect() {
        return HttpClient.getInstance().getOkHttpClient().followRedirects();
    }
}
