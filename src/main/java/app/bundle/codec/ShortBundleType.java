/*
 * Adapts short values for a Bundle, keeping a boxed initial value for the superclass and unboxing
 * at every get and put.
 */
package app.bundle.codec;

import android.os.Bundle;

public class ShortBundleType extends BundleValueAdapter<Short> {

    public ShortBundleType(Short initial) {
        super(initial);
    }

    @Override
    public Short readValue(Bundle bundle, String key, Short initial) {
        return readShort(bundle, key, initial);
    }

    @Override
    public void writeValue(Bundle bundle, String key, Short value) {
        writeShort(bundle, key, value);
    }

    public Short readShort(Bundle bundle, String key, Short value) {
        // A missing key returns the unboxed default; a null value throws NullPointerException
        // first.
        return bundle.getShort(key, value.shortValue());
    }

    public void writeShort(Bundle bundle, String key, Short value) {
        bundle.putShort(key, value.shortValue());
    }
}
