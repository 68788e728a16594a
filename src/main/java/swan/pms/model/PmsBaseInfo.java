package swan.pms.model;

import android.text.TextUtils;

import java.util.Objects;

/**
 * 包信息基类：PMS 下发的各类包（主包、分包、插件、so、扩展、内核）共有的字段
 */
public class PmsBaseInfo implements Validatable {
    /**
     * 包的唯一标识
     */
    public String bundleId;
    /**
     * 包的类别
     */
    public int category;
    public String versionName;
    public long versionCode;
    /**
     * 包大小（字节）
     */
    public long size;
    public String md5;
    public String sign;
    public String downloadUrl;
    /**
     * 下载后的本地路径
     */
    public String filePath;
    /**
     * 已下载的字节数
     */
    public long currentSize;
    /**
     * 创建时间（秒）
     */
    public long createTime;
    public long updateTime;

    @Override
    public boolean isValid() {
        return !TextUtils.isEmpty(bundleId) && versionCode >= 0 && size > 0
                && !TextUtils.isEmpty(md5) && !TextUtils.isEmpty(downloadUrl);
    }

    /**
     * 同类、同标识、同版本、同地址的包视为同一个包
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PmsBaseInfo other = (PmsBaseInfo) o;
        return versionCode == other.versionCode && TextUtils.equals(bundleId, other.bundleId)
                && TextUtils.equals(downloadUrl, other.downloadUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), bundleId, versionCode, downloadUrl);
    }

    @Override
    public String toString() {
        return "bundleId=" + bundleId + ", category=" + category + ", versionName=" + versionName
                + ", versionCode=" + versionCode + ", size=" + size + ", md5=" + md5
                + ", downloadUrl=" + downloadUrl + ", filePath=" + filePath;
    }
}
