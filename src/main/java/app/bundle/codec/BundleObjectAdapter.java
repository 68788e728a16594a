package app.bundle.codec;

import android.os.Bundle;

public class BundleObjectAdapter extends BundleValueAdapter {

    @Override
    public Object readValue(Bundle bundle, String key, Object defaultValue) {
        // Returns whatever type is stored, or null when absent; defaultValue is unused.
        return bundle.get(key);
    }

    /**
     * Untyped values are not written; this does nothing.
     */
    @Override
    public void writeValue(Bundle bundle, String key, Object value) {
    }
}
