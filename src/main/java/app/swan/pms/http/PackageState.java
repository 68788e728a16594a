package app.swan.pms.http;

/**
 * 包的状态：当前版本与是否可用
 */
public class PackageState {
    public long versionCode;
    public boolean available;
}
