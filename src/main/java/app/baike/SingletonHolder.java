/*
 * Lazily builds one shared BaikeNameProvider on the first getInstance call; the class lock keeps
 * concurrent first calls from each building one.
 */
package app.baike;

public class SingletonHolder {

    public volatile static BaikeNameProvider instance;

    public static BaikeNameProvider getInstance() {
        synchronized (SingletonHolder.class) {
            if (instance == null) {
                instance = new BaikeNameProvider();
            }
            return instance;
        }
    }
}
