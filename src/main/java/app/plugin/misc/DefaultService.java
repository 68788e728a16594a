package app.plugin.misc;

import app.route.service.SchemeService;

/**
 * The host's own scheme, "baikeapp": mini-app links read baikeapp://swan/...
 */
public final class DefaultService implements SchemeService {
    public static final String SCHEME = "baikeapp";
    private static final DefaultService INSTANCE = new DefaultService();

    private DefaultService() {
    }

    public static DefaultService getInstance() {
        return INSTANCE;
    }

    @Override
    public String getSchemeName() {
        return SCHEME;
    }
}
