/*
 * Adapts an int array entry of a Bundle to the untyped readValue and writeValue calls by casting
 * and delegating to the typed methods below.
 */
package app.bundle.codec;

import android.os.Bundle;

/**
 * Reads and writes an int array in a Bundle.
 */
public class BundleIntArrayAdapter extends BundleValueAdapter {

    /**
     * A non-null defaultValue that is not an int[] throws ClassCastException at this cast.
     */
    @Override
    public Object readValue(Bundle bundle, String key, Object defaultValue) {
        return readIntArray(bundle, key, (int[]) defaultValue);
    }

    @Override
    public void writeValue(Bundle bundle, String key, Object value) {
        writeIntArray(bundle, key, (int[]) value);
    }

    /**
     * Null comes back for an absent key or a non-int-array entry.
     */
    public int[] readIntArray(Bundle bundle, String key, int[] defaultValue) {
        return bundle.getIntArray(key);
    }

    public void writeIntArray(Bundle bundle, String key, int[] value) {
        bundle.putIntArray(key, value);
    }
}
