package swan.pms.model;

/**
 * 本地保存的一个包的记录
 */
public class PmsRecord {
    public String appId;
    public long versionCode;
    public String filePath;

    public PmsRecord(String appId, long versionCode, String filePath) {
        this.appId = appId;
        this.versionCode = versionCode;
        this.filePath = filePath;
    }
}
