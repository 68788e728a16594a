package app.bundle.codec;

import android.os.Bundle;

/**
 * Reads and writes a byte value in a Bundle, boxed as Byte.
 */
public class ByteBundleType extends BundleValueAdapter<Byte> {
    public ByteBundleType(Byte initial) {
        super(initial);
    }

    @Override
    public Byte readValue(Bundle bundle, String key, Byte initial) {
        return bundle.getByte(key, initial);
    }

    @Override
    public void writeValue(Bundle bundle, String key, Byte value) {
        bundle.putByte(key, value);
    }
}
