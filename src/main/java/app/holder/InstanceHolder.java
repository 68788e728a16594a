/*
 * Lazily creates one shared ConstructorMarker on the first getInstance call, using double-checked
 * locking.
 */
package app.holder;

public class InstanceHolder {
    public static volatile ConstructorMarker instance = null;
    public static ConstructorMarker getInstance() {
        if (instance == null) {
             synchronized (InstanceHolder.class) {
                 // Checked again under the lock so two racing callers don't both create one.
                 if (instance == null) {
                     instance = new ConstructorMarker();
                 }
             }
        }
        return instance;
    }

}
