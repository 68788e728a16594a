/*
 * Adapts long values for a Bundle, keeping a boxed initial value for the superclass and unboxing
 * at every get and put.
 */
package app.bundle.codec;

import android.os.Bundle;

public class LongBundleType extends BundleValueAdapter<Long> {

    public LongBundleType(Long initial) {
        super(initial);
    }

    @Override
    public Long readValue(Bundle bundle, String key, Long initial) {
        return readLong(bundle, key, initial);
    }

    @Override
    public void writeValue(Bundle bundle, String key, Long value) {
        writeLong(bundle, key, value);
    }

    public Long readLong(Bundle bundle, String key, Long value) {
        // A missing key returns the unboxed default; a null value throws before the lookup.
        return bundle.getLong(key, value.longValue());
    }

    public void writeLong(Bundle bundle, String key, Long value) {
        bundle.putLong(key, value.longValue());
    }
}
