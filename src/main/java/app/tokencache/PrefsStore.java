/*
 * Holds one shared PrefsWrapper over the "poly_sdk" preferences file in mode 0, built on the first
 * getInstance call when the holder class initializes.
 */
package app.tokencache;

public class PrefsStore extends PrefsWrapper {

    private static class InstanceHolder {
        private static final PrefsStore INSTANCE = new PrefsStore();

        static PrefsStore getInstance() {
            return INSTANCE;
        }
    }

    public static PrefsStore getInstance() {
        return InstanceHolder.getInstance();
    }

    private PrefsStore() {
        super("poly_sdk", 0);
    }
}
