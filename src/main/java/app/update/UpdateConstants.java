/*
 * Holds constants for the update code. Because they are static final primitives and strings, javac
 * inlines them into callers, so changing one means recompiling every user.
 */
package app.update;

public final class UpdateConstants {
    public static final boolean DEBUG_ENABLED = false;
    public static final String UPDATE_PACKAGE = "com.example.update";
    @Deprecated
    public static final String LEGACY_PACKAGE = "com.example.update";
    public static final String BUILD_TYPE = "release";
    public static final String DEFAULT_CHANNEL = "";
    public static final int INVALID_VALUE = -1;
    public static final String DEFAULT_TEXT = "";

    public UpdateConstants() { }
}
