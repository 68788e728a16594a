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
        // A missing key, or one holding another type, gives null; defaultValue is never applied.
        return bundle.getByteArray(key);
    }

    public void writeByteArray(Bundle bundle, String key, byte[] value) {
        bundle.putByteArray(key, value);
    }
}
