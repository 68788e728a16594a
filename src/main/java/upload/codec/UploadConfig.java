/*
 * Holds fixed build settings as static constants: the debug flag (off), package name, release
 * build type, version code and version name.
 */
package upload.codec;

public final class UploadConfig {
    public UploadConfig() {
    }

    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.baidu.ubc.upload";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
