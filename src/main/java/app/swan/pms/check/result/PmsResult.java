package app.swan.pms.check.result;

/**
 * 检查一个包是否已安装的结果
 */
public class PmsResult {
    public final boolean installed;
    public final String path;

    public PmsResult(boolean installed, String path) {
        this.installed = installed;
        this.path = path;
    }
}
