/*
 * Metadata for one sub-package of an app, extending PmsBaseInfo with app id, package name, kind,
 * an independence flag and extra text. Validity adds a non-empty pkgName to the base rule.
 */
package swan.pms.model;

import android.text.TextUtils;

/**
 * 分包信息
 */
public class PmsSubPackage extends PmsBaseInfo {

    /**
     * 普通的包
     *
     * @see #pkgType
     */
    public static final int KIND_PLAIN = 0;

    /**
     * 独立分包
     *
     * @see #pkgType
     */
    public static final int KIND_INDEPENDENT = 1;

    @SuppressWarnings({"StringBufferReplaceableByString"})
    @Override
    public boolean isValid() {
        // Short-circuits, so pkgName is checked only after the base rules pass.
        return super.isValid() && !TextUtils.isEmpty(pkgName);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PMSPkgSub{");
        sb.append("appId=").append(appId);
        sb.append(", pkgName=").append(pkgName);
        // pkgType and independent are separate fields; this class does not keep KIND_INDEPENDENT
        // and the independent flag in step, so both are printed.
        sb.append(", pkgType=").append(pkgType);
        sb.append(", independent=").append(independent);
        sb.append(", ext=").append(ext);
        sb.append(", ").append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * 小程序ID
     */
    public String appId;

    /**
     * 分包名字
     *
     * @see #isValid()
     */
    public String pkgName;

    /**
     * 分包类型
     *
     * @see #KIND_PLAIN
     * @see #KIND_INDEPENDENT
     */
    public int pkgType;

    /**
     * 是否为独立分包
     */
    @SuppressWarnings({"RedundantFieldModifier"})
    public boolean independent;

    /**
     * 扩展信息
     */
    public String ext;
}
