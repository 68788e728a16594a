package cookie.sync;

import android.annotation.SuppressLint;

import java.lang.reflect.Field;

import app.config3.Base64Strings;
import app.cookie.bridge.CustomWebViewProviderLookup;
import app.crypto.convert.ProviderLookup;
import swan.core.AppConfig;
import app.log.SwanLog;

public class WebViewFactoryHook {
    public static final String PROVIDER_FIELD_NAME = "sProviderInstance";
    public static final String TAG = "SwanCustomWebViewFactoryProvider";

    /**
     * Set only after a successful swap. installHook checks it so the swap is not repeated.
     */
    public static boolean hasInstalled = false;

    @SuppressLint({"LongLogTag"})
    public static void installHook() {
        if (!hasInstalled && isHookTargetAvailable()) {
            hookWebViewFactory();
        }
    }

    // Swaps WebViewFactory's provider instance for the custom one unless it is already installed
    @SuppressLint({"LongLogTag"})
    public static void hookWebViewFactory() {
        try {
            Object provider = getProviderField().get(null);
            ProviderLookup lookup = new CustomWebViewProviderLookup();
            // When the current provider is already an instance of the custom class, nothing is
            // replaced and hasInstalled stays false.
            if (!lookup.findProviderClass().isInstance(provider)) {
                getProviderField().set(provider, lookup.findProviderMethod().invoke(lookup.findProviderClass()));
                hasInstalled = true;
                SwanLog.d(TAG, "hook webview factory done");
            }

        } catch (Exception e) {
            if (AppConfig.DEBUG) {
                e.printStackTrace();
            }
            SwanLog.e(TAG, "catch: " + e.getMessage());
        } finally {
            // Logged in every outcome, including when the swap throws.
            SwanLog.log(TAG, new Object[]{"hasInstalled status: " + hasInstalled});
        }
    }

    @SuppressLint({"LongLogTag"})
    public static Field getProviderField() {
        Field declaredField = null;
        try {
            // Reflective access to a static framework field. This method returns null on failure,
            // and hookWebViewFactory's catch then handles the resulting exception.
            declaredField = Class.forName("android.webkit.WebViewFactory").getDeclaredField(PROVIDER_FIELD_NAME);
            declaredField.setAccessible(true);
        } catch (Exception e) {
            SwanLog.e(TAG, "catch: " + e.getMessage());
        }
        return declaredField;
    }

    public static boolean isHookTargetAvailable() {
        try {
            // Availability means only that this class name resolves.
            Class.forName(Base64Strings.textSeven);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
