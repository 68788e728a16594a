package app.bundle.codec;

import android.os.Bundle;

/**
 * Reads and writes byte values in a Bundle, boxed as Byte.
 */
public class ByteBundleType extends BundleValueAdapter<Byte> {

    public ByteBundleType(Byte nullValue) {
        super(nullValue);
    }

    @Override
    public Byte readValue(Bundle bundle, String key, Byte defaultValue) {
        return bundle.getByte(key, defaultValue);
    }

    @Override
    public void writeValue(Bundle bundle, String key, Byte value) {
        bundle.putByte(key, value);
    }
}
