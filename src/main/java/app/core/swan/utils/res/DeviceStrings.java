package app.core.swan.utils.res;

/**
 * 设备识别用的品牌名与系统特性名
 */
public final class DeviceStrings {
    public static final String BRAND_HUAWEI = "HUAWEI";
    public static final String BRAND_SAMSUNG = "samsung";
    public static final String BRAND_OPPO = "OPPO";
    public static final String BRAND_VIVO = "vivo";
    public static final String BRAND_XIAOMI = "Xiaomi";
    public static final String BRAND_HONOR = "HONOR";
    public static final String FEATURE_HUAWEI_FOLDABLE = "com.huawei.hardware.sensor.posture";
    public static final String FEATURE_HONOR_FOLDABLE = "com.hihonor.hardware.sensor.posture";

    private DeviceStrings() {
    }
}
