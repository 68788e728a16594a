/*
 * Supplies the SettingsProvider that isConfigEnabled reads once; the code here returns
 * SettingsProvider.DEFAULT.
 */
package priority.scheduler;

import swan.api.annotation.ApiAnnotation;
import app.api.ApiMethod;

@ApiAnnotation
public class ProviderHolder {
    @ApiMethod(force = false)
    public static SettingsProvider getProvider() {
        return SettingsProvider.DEFAULT;
    }
}
