package app.bundle.codec;

import android.os.Bundle;

/**
 * Reads and writes a byte array in a Bundle.
 */
public class BundleByteArrayAdapter extends BundleValueAdapter {

    @Override
    public Object readValue(Bundle bundle, String key, Object defaultValue) {
        return readByteArray(bundle, key, (byte[]) defaultValue);
    }

    @Override
    public void writeValue(Bundle bundle, String key, Object value) {
        // The cast accepts null, so null is stored as-is.
        writeByteArray(bundle, key, (byte[]) value);
    }

    public byte[] readByteArray(Bundle bundle, String key, byte[] defaultValue) {
        // A missing key gives defaultValue; a key holding another type gives null.
        if (!bundle.containsKey(key)) {
            return defaultValue;
        }
        return bundle.getByteArray(key);
    }

    public void writeByteArray(Bundle bundle, String key, byte[] value) {
        bundle.putByteArray(key, value);
    }
}
