/*
 * Build constants for the library. As static final primitives and strings they are compile-time
 * constants, which Java inlines into each caller, so changing them means recompiling dependents.
 */
package player.core;

public final class BuildInfo {
    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;

    /** Product flavor name. */
    public static final String FLAVOR = "";

    public static final String LIBRARY_PACKAGE_NAME = "com.baidu.kc.library.videoview";

    /** @deprecated Use {@link #LIBRARY_PACKAGE_NAME} instead  */
    @Deprecated
    public static final String PACKAGE_NAME = LIBRARY_PACKAGE_NAME;

    public static final int VERSION_CODE = -1;

    public static final String VERSION_NAME = "";

}
