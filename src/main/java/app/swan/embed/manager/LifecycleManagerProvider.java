/*
 * Lazily creates one shared SwanAppLifecycleManager on first request; the class lock gives
 * concurrent first callers the same instance.
 */
package app.swan.embed.manager;

public class LifecycleManagerProvider {

    private volatile static SwanAppLifecycleManager instance;

    public static SwanAppLifecycleManager getLifecycleManager() {
        synchronized (LifecycleManagerProvider.class) {
            if (instance == null) {
                instance = new SwanAppLifecycleManager();
            }
            return instance;
        }
    }
}
