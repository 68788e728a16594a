package app.bundle.codec;

import android.os.Bundle;

/**
 * Reads and writes a boolean array in a Bundle.
 */
public class BundleBooleanArrayAdapter extends BundleValueAdapter {

    @Override
    public Object readValue(Bundle bundle, String key, Object defaultValue) {
        // A defaultValue that is not a boolean[] fails the cast.
        return readBooleanArray(bundle, key, (boolean[]) defaultValue);
    }

    @Override
    public void writeValue(Bundle bundle, String key, Object value) {
        writeBooleanArray(bundle, key, (boolean[]) value);
    }

    public boolean[] readBooleanArray(Bundle bundle, String key, boolean[] defaultValue) {
        // Yields defaultValue when the key is absent, and null when it holds another type.
        if (!bundle.containsKey(key)) {
            return defaultValue;
        }
        return bundle.getBooleanArray(key);
    }

    public void writeBooleanArray(Bundle bundle, String key, boolean[] value) {
        bundle.putBooleanArray(key, value);
    }
}
