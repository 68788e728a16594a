package app.bos.upload;

/**
 * Compile-time constants are inlined into classes that read them, so a changed value takes effect
 * only after those classes are recompiled.
 */
public final class BuildInfo {

    /**
     * Application build type
     */
    public static final String BUILD_TYPE = "release";

    /**
     * Application flavor
     */
    public static final String FLAVOR = "";

    /**
     * Whether this is a debuggable build
     */
    public static final boolean DEBUG = false;

    /**
     * Versioning component
     */
    public static final int VERSION_CODE = -1;

    /**
     * Versioning component
     */
    public static final String VERSION_NAME = "";

    /**
     * Application package name
     */
    public static final String APPLICATION_ID = "com.example.uploader";

    /**
     * The legacy package name
     */
    @Deprecated
    public static final String LEGACY_APPLICATION_ID = "com.example.uploader";

}
