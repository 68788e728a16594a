/*
 * Metadata for a native library download, adding library name, ABI and max age to PmsBaseInfo. It
 * has its own validity rule and the same seconds-based expiry check as PmsPlugin.
 */
package swan.pms.model;

import android.text.TextUtils;

import com.baidu.swan.pms.utils.AbiType;

/**
 * so库信息
 */
public class PmsSoLib extends PmsBaseInfo {
    /**
     * 默认的大小
     */
    public static final long DEFAULT_SIZE = 0;

    /**
     * 默认的版本号
     */
    public static final String DEFAULT_VERSION = "0";

    @SuppressWarnings({"StringBufferReplaceableByString"})
    @Override
    public boolean isValid() {
        // Does not call super.isValid(). It requires a bundleId, a positive versionCode and size,
        // a non-empty libName, md5 and downloadUrl, and a non-null abi, so an entry of
        // DEFAULT_SIZE (0) is invalid.
        return !TextUtils.isEmpty(bundleId)
                && versionCode > 0
                && size > 0
                && !TextUtils.isEmpty(libName)
                && !TextUtils.isEmpty(md5) && !TextUtils.isEmpty(downloadUrl) && abi != null;
    }

    public long currentTime() {
        return System.currentTimeMillis() / 1000;
    }

    public boolean isExpired() {
        // Only an elapsed time strictly above maxAge counts as expired; with maxAge 0, an entry
        // expires one second after createTime.
        return currentTime() - createTime > maxAge;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PMSSoLib{");
        sb.append("libName=").append(libName);
        sb.append(", abi=").append(abi);
        sb.append(", maxAge=").append(maxAge);
        sb.append(", ").append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * 有效期
     */
    public long maxAge;

    /**
     * so文件名字
     */
    public String libName;

    /**
     * abi类型
     */
    public AbiType abi;
}
