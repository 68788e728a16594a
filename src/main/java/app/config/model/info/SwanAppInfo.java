package app.config.model.info;

import android.os.Bundle;

/**
 * Information the running mini-app collected while it runs, kept apart from its launch bundle.
 */
public class SwanAppInfo {
    private final Bundle values = new Bundle();

    public Bundle getValues() {
        return values;
    }

    /**
     * Drops everything collected, as when the app is launched again.
     */
    public void reset() {
        values.clear();
    }
}
