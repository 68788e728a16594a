package app.io.codec;

import androidx.annotation.Nullable;

public class BooleanBytesConverter implements ByteConverter {

    private final ObjectDataWriter writer;

    public BooleanBytesConverter(ObjectDataWriter writer) {
        this.writer = writer;
    }

    // true is written as an empty array, false and null as a missing one
    @Nullable
    public byte[] encodeBoolean(@Nullable Boolean bool) throws Exception {
        // On the stream, true becomes length 0 and false or null becomes length -1, so a reader
        // cannot tell false from null.
        if (bool != null && bool) {
            return new byte[0];
        }
        return null;
    }

    @Override
    @Nullable
    public Object call(@Nullable Object bool) throws Exception {
        return encodeBoolean((Boolean) bool);
    }
}
