/*
 * Lazily creates one shared BosUploader, checking and assigning inside a class-level lock so
 * concurrent callers get the same instance.
 */
package app.ixvonor;

public class BosUploaderHolder {

    public static volatile BosUploader instance;

    public BosUploaderHolder() {
    }

    public static BosUploader getInstance() {
        synchronized (BosUploaderHolder.class) {
            if (instance == null) {
                instance = new BosUploader();
            }
            return instance;
        }
    }
}
