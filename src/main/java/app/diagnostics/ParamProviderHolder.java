package app.diagnostics;

import swan.api.annotation.ApiAnnotation;
import app.core.meta.annotation.ProviderMethod;

@ApiAnnotation
public class ParamProviderHolder {

    /**
     * 获取 Provider.
     *
     * @return The provider.
     */
    @ProviderMethod(force = false)
    public static ParamProvider getProvider() {
        return PROVIDER;
    }

    public static final ParamProvider PROVIDER;


    static {
        // Always a NullParamProvider here, so getProvider never returns null, but getParam does.
        PROVIDER = new NullParamProvider();
    }

}
