package cookie.sync;

import java.util.HashMap;

import app.config3.BrowserConstants;
import app.cookie.bridge.CookieManagerBridge;
import app.cookie.bridge.OppoCookieBridge;
import app.crypto.convert.Converter2;
import app.game.factory.SwanServiceLocator;

/**
 * Maps the runtime's browser name to the bridge that reads and writes that browser's cookies.
 */
public class BrowserProviderRegistry {
    public static final HashMap<String, Converter2> PROVIDERS = new HashMap<>();

    static {
        PROVIDERS.put("mibrowser", new CookieManagerBridge());
        PROVIDERS.put("vivobrowser", new CookieManagerBridge());
        PROVIDERS.put(BrowserConstants.defaultDomain, new OppoCookieBridge());
        PROVIDERS.put("swandemo", new CookieManagerBridge());
    }

    public static Converter2 getProvider() {
        // Returns null when the current browser name has no registered bridge.
        return PROVIDERS.get(SwanServiceLocator.getRuntime().getBrowserName());
    }
}
