/*
 * Finds by reflection the factory class named in ClassNames and its no-argument getProvider
 * method. Either lookup logs and returns null on failure, and prints a stack trace in debug
 * builds, so callers must check for null.
 */
package app.cookie.bridge;

import app.swan.apps.base.AppConfig;
import app.swan.apps.base.log.SwanLog;
import app.swan.apps.browser.config.ClassNames;
import app.crypto.convert.ProviderLookup;

import java.lang.reflect.Method;

public class OppoWebViewProvider implements ProviderLookup {
    public static final String PROVIDER_METHOD_NAME = "getProvider";
    public static final String TAG = "OppoWebViewFactoryImpl";

    @Override // app.crypto.convert.ProviderLookup
    public Method findProviderMethod() {
        // The class is looked up twice, once for the check and once for use, and each lookup goes
        // through Class.forName.
        if (findProviderClass() != null) {
            try {
                // getDeclaredMethod finds non-public methods too, but not inherited ones.
                return findProviderClass().getDeclaredMethod(PROVIDER_METHOD_NAME, new Class[0]);
            } catch (Exception e2) {
                if (AppConfig.DEBUG) {
                    e2.printStackTrace();
                }
                SwanLog.log(TAG, "catch: " + e2.getMessage());
                return null;
            }
        }
        return null;
    }

    @Override // app.crypto.convert.ProviderLookup
    public Class findProviderClass() {
        try {
            return Class.forName(ClassNames.oppoWebViewFactory);
        } catch (ClassNotFoundException e2) {
            if (AppConfig.DEBUG) {
                e2.printStackTrace();
            }
            SwanLog.log(TAG, "catch: " + e2.getMessage());
            return null;
        }
    }
}
