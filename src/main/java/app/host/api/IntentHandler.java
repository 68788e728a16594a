/*
 * Host hook that hands an Intent, with a URL, title and description, to the host's own launcher.
 * launch returns a boolean, and isAvailable and isSupported let callers check before calling it.
 */
package app.host.api;

import android.content.Context;
import android.content.Intent;

public interface IntentHandler {
    boolean isAvailable();

    boolean isSupported();

    boolean launch(Context context, Intent intent, String url, String title, String desc);

    /**
     * The host adds nothing of its own.
     */
    class Default implements IntentHandler {
        @Override
        public boolean isAvailable() {
            // Default reports unavailable and unsupported, and its launch returns false for every
            // input, so callers get a consistent refusal.
            return false;
        }

        @Override
        public boolean isSupported() {
            return false;
        }

        @Override
        public boolean launch(Context context, Intent intent, String url, String title, String desc) {
            return false;
        }
    }
}
