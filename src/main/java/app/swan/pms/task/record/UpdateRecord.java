package app.swan.pms.task.record;

/**
 * 一次包更新的记录
 */
public class UpdateRecord {
    public String bundleId;
    public long versionCode;
    public long updateTime;
}
