/*
 * Lazily creates one shared ZidManagerImpl under a class lock, so concurrent first callers get the
 * same instance.
 */
package app.bridge4;

public class ServiceLocator {

    public static volatile ZidManagerImpl sharedInstance;

    public static ZidManagerImpl getInstance() {
        synchronized (ServiceLocator.class) {
            if (sharedInstance == null) {
                sharedInstance = new ZidManagerImpl();
            }
            return sharedInstance;
        }
    }
}
