/*
 * Build-time constants for the ruka module: a release build with debugging off, no flavor, and no
 * version values set.
 */
package app.belrivik;

public final class RukaBuildConfig {
	public static final boolean DEBUG = false;

	public static final String LIBRARY_PACKAGE_NAME = "com.example.kc.ruka";

	/**
	 * Holds the same value as LIBRARY_PACKAGE_NAME and is marked deprecated, so new code should
	 * read that field.
	 */
	@Deprecated
	public static final String APPLICATION_ID = "com.example.kc.ruka";

	public static final String BUILD_TYPE = "release";

	public static final String FLAVOR = "";

	public static final int VERSION_CODE = -1;

	public static final String VERSION_NAME = "";
}
