package app.io.codec;

/**
 * Turns a value of type T into its encoded form R, as ObjectDataWriter writes it.
 */
public interface ByteConverter<R, T> {
    R call(T value) throws Exception;
}
