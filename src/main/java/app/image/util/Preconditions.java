package app.image.util;

/**
 * Argument checks of the image loader.
 */
public final class Preconditions {
    public static <T> T checkNotNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
        return value;
    }
}
