/*
 * Turns a string into bytes with the platform default charset and passes null through as null,
 * which writers record as a -1 length.
 */
package app.io.codec;

import androidx.annotation.Nullable;

public class StringBytesConverter implements ByteConverter {

    @Nullable
    public byte[] encode(@Nullable String data) throws Exception {
        if (data == null) {
            return null;
        }
        return data.getBytes();
    }

    @Override
    @Nullable
    public Object call(@Nullable Object data) throws Exception {
        return encode((String) data);
    }
}
