package plugin.loader;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The security plugins loaded in this process, by package name, each with the class loader that
 * loaded it. Made once, with the application context; unloading a plugin drops its loader.
 */
public final class PluginStore {
    public static Context appContext;
    private static volatile PluginStore instance;

    private final Map<String, PluginClassLoader> loaded = new ConcurrentHashMap<>();

    private PluginStore() {
    }

    public static PluginStore getInstance(Context context) {
        if (instance == null) {
            synchronized (PluginStore.class) {
                if (instance == null) {
                    appContext = context.getApplicationContext();
                    instance = new PluginStore();
                }
            }
        }
        return instance;
    }

    /**
     * @return the store if it is made, else null
     */
    public static PluginStore peekInstance() {
        return instance;
    }

    public void unloadPlugin(String packageName) {
        if (packageName != null) {
            loaded.remove(packageName);
        }
    }
}
