/*
 * Lazily creates a single DefaultStorageFactory on the first getInstance call while holding the
 * class lock, then returns that stored object on later calls.
 */
package app.core.dispatch;

public class DefaultStorageFactoryHolder {
    public static volatile DefaultStorageFactory instance = null;
    public static DefaultStorageFactory getInstance(){
        synchronized (DefaultStorageFactoryHolder.class){
            if(null == instance) {
                instance = new DefaultStorageFactory();
            }

            return instance;
        }
    }

}
