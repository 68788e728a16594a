/*
 * Compile-time constants for a parameter package name and fixed release build metadata.
 */
package app.diagnostics;

public final class AperfConstants {
    public static final String PARAM_PACKAGE = "com.baidu.searchbox.aperf.param";

    /**
     * Being constant false, code guarded by this flag is skipped at compile time.
     */
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
