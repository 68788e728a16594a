/*
 * Adapts a short array entry of a Bundle to the untyped readValue and writeValue calls by casting
 * the argument to short[] and delegating to the typed methods below.
 */
package app.bundle.codec;

import android.os.Bundle;

/**
 * Reads and writes a short array in a Bundle.
 */
public class BundleShortArrayAdapter extends BundleValueAdapter {

    @Override
    public Object readValue(Bundle bundle, String key, Object defaultValue) {
        return readShortArray(bundle, key, (short[]) defaultValue);
    }

    @Override
    public void writeValue(Bundle bundle, String key, Object value) {
        writeShortArray(bundle, key, (short[]) value);
    }

    /**
     * Returns null when the key is absent or maps to a non-short-array value.
     */
    public short[] readShortArray(Bundle bundle, String key, short[] defaultValue) {
        return bundle.getShortArray(key);
    }

    public void writeShortArray(Bundle bundle, String key, short[] value) {
        bundle.putShortArray(key, value);
    }
}
