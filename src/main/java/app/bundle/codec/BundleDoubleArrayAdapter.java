/*
 * Adapts a double array entry of a Bundle to the untyped readValue and writeValue calls by casting
 * the argument to double[] and delegating to the typed methods below.
 */
package app.bundle.codec;

import android.os.Bundle;

/**
 * Reads and writes a double array in a Bundle.
 */
public class BundleDoubleArrayAdapter extends BundleValueAdapter {

    @Override
    public Object readValue(Bundle bundle, String key, Object defaultValue) {
        return readDoubleArray(bundle, key, (double[]) defaultValue);
    }

    @Override
    public void writeValue(Bundle bundle, String key, Object value) {
        writeDoubleArray(bundle, key, (double[]) value);
    }

    /**
     * Gives null when the key is missing or holds something other than a double array.
     */
    public double[] readDoubleArray(Bundle bundle, String key, double[] defaultValue) {
        return bundle.getDoubleArray(key);
    }

    public void writeDoubleArray(Bundle bundle, String key, double[] value) {
        bundle.putDoubleArray(key, value);
    }
}
