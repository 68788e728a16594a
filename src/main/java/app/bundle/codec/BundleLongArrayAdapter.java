/*
 * Adapts a long array entry of a Bundle to the untyped readValue and writeValue calls by casting
 * and delegating to the typed methods below.
 */
package app.bundle.codec;

import android.os.Bundle;

/**
 * Reads and writes a long array in a Bundle.
 */
public class BundleLongArrayAdapter extends BundleValueAdapter {

    @Override
    public Object readValue(Bundle bundle, String key, Object defaultValue) {
        return readLongArray(bundle, key, (long[]) defaultValue);
    }

    /**
     * A value that is not a long[] throws ClassCastException before the Bundle is touched.
     */
    @Override
    public void writeValue(Bundle bundle, String key, Object value) {
        writeLongArray(bundle, key, (long[]) value);
    }

    /**
     * Null comes back for an absent key or a non-long-array entry.
     */
    public long[] readLongArray(Bundle bundle, String key, long[] defaultValue) {
        return bundle.getLongArray(key);
    }

    public void writeLongArray(Bundle bundle, String key, long[] value) {
        bundle.putLongArray(key, value);
    }
}
