/*
 * Lazily builds one shared BaikeLabelProvider on the first getInstance call; the class lock keeps
 * concurrent first calls from each building one.
 */
package app.baike;

public class ServiceHolder {

    public volatile static BaikeLabelProvider instance;

    public static BaikeLabelProvider getInstance(){
        synchronized (ServiceHolder.class) {
            if (instance == null) {
                instance = new BaikeLabelProvider();
            }
            return instance;
        }
    }


}
