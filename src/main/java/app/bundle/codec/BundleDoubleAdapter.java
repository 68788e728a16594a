/*
 * Stores and fetches one double under a key, boxed as Double so the untyped readValue and
 * writeValue calls can pass it through as an Object.
 */
package app.bundle.codec;

import android.os.Bundle;

/**
 * Reads and writes a Double value in a Bundle.
 */
public class BundleDoubleAdapter extends BundleValueAdapter {

    public BundleDoubleAdapter(Double value) {
        super(value);
    }

    @Override
    public Object readValue(Bundle bundle, String key, Object defaultValue) {
        return readDouble(bundle, key, (Double) defaultValue);
    }

    @Override
    public void writeValue(Bundle bundle, String key, Object value) {
        writeDouble(bundle, key, (Double) value);
    }

    /**
     * A missing key or a non-double entry yields the default, and a null defaultValue throws
     * NullPointerException when unboxed.
     */
    public Double readDouble(Bundle bundle, String key, Double defaultValue) {
        return bundle.getDouble(key, defaultValue.doubleValue());
    }

    /**
     * A null value likewise fails on unboxing before anything is put.
     */
    public void writeDouble(Bundle bundle, String key, Double value) {
        bundle.putDouble(key, value.doubleValue());
    }
}
