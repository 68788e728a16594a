/*
 * Holds one static ParamProvider, set at class load to a NullParamProvider. Because it is never
 * reassigned, getProvider always returns a provider whose getParam yields null.
 */
package app.diagnostics;

import swan.api.annotation.ApiAnnotation;
import swan.api.annotation.ApiAnnotation2;

@ApiAnnotation
public class ParamProviderHolder {

    /**
     * 获取 Provider.
     *
     * @return The provider.
     */
    @ApiAnnotation2(force = false)
    public static ParamProvider getProvider() {
        return PROVIDER;
    }

    public static final ParamProvider PROVIDER;


    static {
        PROVIDER = new NullParamProvider();
    }

}
