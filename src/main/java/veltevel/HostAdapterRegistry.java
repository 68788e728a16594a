/*
 * Maps host names to ResourceLoader adapters and picks the one for the running host, using the
 * name reported by SwanServiceLocator. The table is filled once in the static block when the class
 * loads, and lookups afterwards only read it.
 */
package veltevel;

import app.config3.BrowserConstants;
import app.game.factory.SwanServiceLocator;
import app.provider.ResourceLoader;
import veltevel.impl.BrowserWebViewRefAdapter;
import veltevel.impl.DefaultHostWebViewRefAdapter;
import veltevel.impl.MobileBrowserWebViewRefAdapter;
import veltevel.impl.OemWebViewRefAdapter;

import java.util.HashMap;

/**
 * 按宿主名称选择Cookie适配实现
 */
public class HostAdapterRegistry {

    /**
     * This map is public and mutable, so code elsewhere can add entries at runtime; putting an
     * existing key again replaces its adapter.
     */
    public static final HashMap<String, ResourceLoader> adapters = new HashMap<>();

    static {
        adapters.put("swandemo", new DefaultHostWebViewRefAdapter());
        adapters.put(BrowserConstants.OEM_HOST_NAME, new OemWebViewRefAdapter());
        adapters.put("vivobrowser", new BrowserWebViewRefAdapter());
        adapters.put("mibrowser", new MobileBrowserWebViewRefAdapter());
    }

    public HostAdapterRegistry() {
    }

    public static ResourceLoader getAdapter() {
        // Returns null when the host name has no entry, and CookieSyncHelper turns that null into
        // an empty cookie.
        return adapters.get(SwanServiceLocator.getInstance().getHostName());
    }
}
