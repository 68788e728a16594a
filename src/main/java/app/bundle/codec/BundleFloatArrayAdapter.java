/*
 * Adapts a float array entry of a Bundle to the untyped readValue and writeValue calls by casting
 * the argument to float[] and delegating to the typed methods below.
 */
package app.bundle.codec;

import android.os.Bundle;

/**
 * Reads and writes a float array in a Bundle.
 */
public class BundleFloatArrayAdapter extends BundleValueAdapter {

    @Override
    public Object readValue(Bundle bundle, String key, Object defaultValue) {
        return readFloatArray(bundle, key, (float[]) defaultValue);
    }

    @Override
    public void writeValue(Bundle bundle, String key, Object value) {
        writeFloatArray(bundle, key, (float[]) value);
    }

    /**
     * Gives null when the key is missing or holds something other than a float array.
     */
    public float[] readFloatArray(Bundle bundle, String key, float[] defaultValue) {
        return bundle.getFloatArray(key);
    }

    public void writeFloatArray(Bundle bundle, String key, float[] value) {
        bundle.putFloatArray(key, value);
    }
}
