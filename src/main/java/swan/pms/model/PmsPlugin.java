/*
 * Plugin metadata on top of PmsBaseInfo with an expiry check: isExpired compares the seconds
 * elapsed since createTime with maxAge.
 */
package swan.pms.model;

/**
 * 插件信息
 */
public class PmsPlugin extends PmsBaseInfo {

    /**
     * Returns epoch seconds, so createTime and maxAge must also be in seconds.
     */
    public long currentTime() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Example: with createTime 1000 and maxAge 600, a now of 1601 gives 601 > 600, so expired; at
     * 1600 it is still fresh.
     */
    public boolean isExpired() {
        return currentTime() - createTime > maxAge;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PMSPlugin{");
        sb.append("maxAge=").append(maxAge);
        sb.append(", appKey=").append(appKey);
        sb.append(", appName=").append(appName);
        sb.append(", ").append(super.toString());
        sb.append("}");
        return sb.toString();
    }


    /**
     * 最大有效期
     *
     * @see #isExpired()
     */
    public long maxAge;

    /**
     * 插件ID
     */
    public String appKey;

    /**
     * 插件名字
     */
    public String appName;

    /**
     * 插件版本号
     */
    public String pluginVersion;

    /**
     * 插件名字
     */
    public String pluginName;
}
