/*
 * Adapts float values for a Bundle, keeping a boxed initial value for the superclass and unboxing
 * at every get and put.
 */
package app.bundle.codec;

import android.os.Bundle;

public class FloatBundleType extends BundleValueAdapter<Float> {

    public FloatBundleType(Float initial) {
        super(initial);
    }

    @Override
    public Float readValue(Bundle bundle, String key, Float initial) {
        return readFloat(bundle, key, initial);
    }

    @Override
    public void writeValue(Bundle bundle, String key, Float value) {
        writeFloat(bundle, key, value);
    }

    public Float readFloat(Bundle bundle, String key, Float value) {
        // The default is unboxed before the call, so a null value throws NullPointerException even
        // when the key is present.
        return bundle.getFloat(key, value.floatValue());
    }

    public void writeFloat(Bundle bundle, String key, Float value) {
        bundle.putFloat(key, value.floatValue());
    }
}
