package app.host.api;

import android.content.Context;
import android.content.Intent;

public interface IntentHandler {
    boolean isAvailable();

    boolean isSupported();

    /**
     * Takes the intent plus url, title and desc, and returns a boolean outcome.
     */
    boolean launch(Context context, Intent intent, String url, String title, String desc);
}
