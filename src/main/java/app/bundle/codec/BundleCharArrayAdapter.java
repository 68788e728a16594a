/*
 * Adapts a char array entry of a Bundle to the untyped readValue and writeValue calls by casting
 * the argument to char[] and delegating to the typed methods below.
 */
package app.bundle.codec;

import android.os.Bundle;

/**
 * Reads and writes a char array in a Bundle.
 */
public class BundleCharArrayAdapter extends BundleValueAdapter {

    @Override
    public Object readValue(Bundle bundle, String key, Object defaultValue) {
        return readCharArray(bundle, key, (char[]) defaultValue);
    }

    @Override
    public void writeValue(Bundle bundle, String key, Object value) {
        writeCharArray(bundle, key, (char[]) value);
    }

    /**
     * Yields null when the key is absent or maps to a value of another type.
     */
    public char[] readCharArray(Bundle bundle, String key, char[] defaultValue) {
        return bundle.getCharArray(key);
    }

    public void writeCharArray(Bundle bundle, String key, char[] value) {
        bundle.putCharArray(key, value);
    }
}
