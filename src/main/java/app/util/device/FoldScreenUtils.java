/*
 * Decides whether the running device is a foldable or large-screen phone and, for an activity,
 * whether it is showing on a near-square display, then derives a layout width for such screens.
 * isFoldableDevice reads brand and model from HostCompatibilityImpl and tries each brand check in
 * turn, stopping at the first match. Most checks compare the model case-insensitively against a
 * fixed list, and some also query package-manager system features or a reflected device-info
 * class. isEnabled and isApplicable gate the rotation rules on those results, while getDesignWidth
 * and computeAdjustedWidth scale a pixel width by SCALE_FACTOR and raise it to at least
 * MIN_DESIGN_WIDTH.
 */
package app.util.device;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import app.context.AppContextHolder;
import g.c.f0.device.info.ioc.HostCompatibilityImpl;
import app.core.swan.utils.res.DeviceStrings;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

/**
 * 判断手机是否为折叠屏
 *
 */
public class FoldScreenUtils {

    /**
     * Exclusive bounds on height/width for isNearSquareScreen: a screen counts as near-square only
     * when 0.5 < ratio < 1.5.
     */
    public static final float ASPECT_MAX_RATIO = 1.5f;
    public static final float ASPECT_MIN_RATIO = 0.5f;
    /**
     * Fraction of the screen width used as the layout width by getDesignWidth and
     * computeAdjustedWidth, before the result is raised to MIN_DESIGN_WIDTH.
     */
    public static final float SCALE_FACTOR = 0.52f;

    // 最小的布局宽度
    public static final int MIN_DESIGN_WIDTH = 1148;

    public static final String HUAWEI_BRAND = DeviceStrings.BRAND_HUAWEI;
    public static final String SAMSUNG_BRAND = DeviceStrings.BRAND_SAMSUNG;
    public static final String OPPO_BRAND = DeviceStrings.BRAND_OPPO;
    public static final String VIVO_BRAND = DeviceStrings.BRAND_VIVO;
    public static final String XIAOMI_BRAND = DeviceStrings.BRAND_XIAOMI;
    public static final String HONOR_BRAND = DeviceStrings.BRAND_HONOR;

    /**
     * Model lists are matched with equalsIgnoreCase, so the case of an entry does not matter, but
     * only an exact full-string match counts.
     */
    public static final List<String> HUAWEI_FOLDABLE_MODELS = Arrays.asList(
            "TAH-AN00",
            "TAH-N29",
            "TAH-AN00m",
            "TAH-N29m",
            "TET-AN00",
            "TET-AL00",
            "TET-AN10",
            "TET-AN50",
            "PAL-AL00",
            "PAL-LX9"
    );

    public static final List<String> SAMSUNG_FOLDABLE_MODELS = Arrays.asList(
            "SM-F9000",
            "SM-W2020",
            "SM-F7000",
            "SM-F9160",
            "SM-W2021",
            "SM-F7070",
            "SM-F9260",
            "SM-W2022",
            "SM-F7110",
            "SM-F9360",
            "SM-W9023",
            "SM-F7210",
            "SM-F7023",
            "SM-f926u",
            "SM-f707u1",
            "SM-f711w",
            "SM-f700f",
            "SM-f707u",
            "SM-f700w",
            "SM-f900f",
            "SM-f700u1",
            "SM-f711b",
            "SM-f926u1",
            "SM-f711u1",
            "SM-f926n",
            "SM-f916u1",
            "SM-f711u",
            "SM-f916b",
            "SM-f916w",
            "SM-f926w",
            "SM-f926b",
            "SM-f711n",
            "SM-f707w",
            "SM-f907n",
            "SM-f707n",
            "SM-f907b",
            "SM-f916u",
            "SM-f707b",
            "SM-f900u1",
            "SM-f900u",
            "SM-f916n",
            "SM-f700u",
            "SM-f700n",
            "SM-f900w"
    );

    public static final List<String> OPPO_LARGE_SCREEN_MODELS = Arrays.asList(
            "PEUM00"
    );

    public static final List<String> VIVO_FOLDABLE_MODELS = Arrays.asList(
            "V2178A"
    );

    public static final List<String> XIAOMI_FOLDABLE_MODELS = Arrays.asList(
            "m2011j18c"
    );

    public static final List<String> HONOR_FOLDABLE_MODELS = Arrays.asList(
            "MGI-AN00",
            "DIA-AN00"
    );

    public FoldScreenUtils() {
    }

    /**
     * 判断是否是折叠屏设备
     *
     */
    public static boolean isFoldableDevice() {
        // Brand and model are read once and passed to every check; the checks run in a fixed order
        // and the first true result ends the search.
        String brand = HostCompatibilityImpl.INSTANCE.getBrand();
        String model = HostCompatibilityImpl.INSTANCE.getModel();
        if (isHuaweiFoldable(brand, model)) {
            return true;
        }
        if (isSamsungFoldable(brand, model)) {
            return true;
        }
        if (isOppoLargeScreen(brand, model)) {
            return true;
        }
        if (isVivoFoldable(brand, model)) {
            return true;
        }
        if (isXiaomiFoldable(brand, model)) {
            return true;
        }
        if (isHonorFoldable(brand, model)) {
            return true;
        }
        return false;
    }

    public static boolean isHuaweiFoldable(String brand, String model) {
        // A device of this brand that reports the foldable system feature is accepted without a
        // model lookup; otherwise the model list decides.
        if (HUAWEI_BRAND.equalsIgnoreCase(brand)
                && AppContextHolder.getAppContext().getPackageManager()
                .hasSystemFeature(DeviceStrings.FEATURE_HUAWEI_FOLDABLE)) {
            return true;
        }
        if (HUAWEI_BRAND.equalsIgnoreCase(brand)) {
            for (String foldableModel : HUAWEI_FOLDABLE_MODELS) {
                if (foldableModel.equalsIgnoreCase(model)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isOppoLargeScreen(String brand, String model) {
        if (OPPO_BRAND.equalsIgnoreCase(brand)) {
            for (String largeScreenModel : OPPO_LARGE_SCREEN_MODELS) {
                if (largeScreenModel.equalsIgnoreCase(model)) {
                    return true;
                }
            }
        }
        // These feature queries run for any brand, not only when the brand matches, so a device of
        // another brand that declares either feature also returns true.
        boolean isLandLSF = AppContextHolder.getAppContext().getPackageManager()
                .hasSystemFeature("oplus.feature.largescreen");
        boolean isLand = AppContextHolder.getAppContext().getPackageManager()
                .hasSystemFeature("oplus.feature.largescreen.land");
        return isLand || isLandLSF;
    }


    public static boolean isSamsungFoldable(String brand, String model) {
        if (SAMSUNG_BRAND.equalsIgnoreCase(brand)) {
            for (String foldableModel : SAMSUNG_FOLDABLE_MODELS) {
                if (foldableModel.equalsIgnoreCase(model)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isVivoFoldable(String brand, String model) {
        if (VIVO_BRAND.equalsIgnoreCase(brand)) {
            for (String foldableModel : VIVO_FOLDABLE_MODELS) {
                if (foldableModel.equalsIgnoreCase(model)) {
                    return true;
                }
            }
        }
        // Reflection fallback, also run for any brand: if the FtDeviceInfo class or its static
        // getDeviceType method is absent, or the call fails, the exception is swallowed and the
        // result stays false; only the exact string "foldable" yields true.
        boolean isVivoFoldable = false;
        try {
            Class<?> vivoFtClass = Class.forName("android.util.FtDeviceInfo");
            Method vivoGetBusinessItemStringMethod = vivoFtClass.getMethod("getDeviceType");
            String vivoFolderDeviceType = (String) vivoGetBusinessItemStringMethod.invoke(null);
            isVivoFoldable = TextUtils.equals("foldable", vivoFolderDeviceType);
        } catch (Exception e) {
            // ignore
        }
        return isVivoFoldable;
    }


    public static boolean isXiaomiFoldable(String brand, String model) {
        if (XIAOMI_BRAND.equalsIgnoreCase(brand)) {
            for (String foldableModel : XIAOMI_FOLDABLE_MODELS) {
                if (foldableModel.equalsIgnoreCase(model)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @return whether the fold-screen rotation rules apply on this device
     */
    public static boolean isEnabled() {
        // Nothing is cached, so each call repeats the brand, system-feature and reflection
        // queries.
        return isFoldableDevice();
    }

    /**
     * @return whether the activity is shown on the near-square (unfolded) screen of a fold device
     */
    public static boolean isApplicable(Activity activity) {
        // The && short-circuits, so isNearSquareScreen never reaches the window manager of a null,
        // finishing or destroyed activity.
        return isActivityAlive(activity) && isNearSquareScreen(activity);
    }

    /**
     * 判断是否为近似方型的折叠屏
     */
    public static boolean isNearSquareScreen(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        double width = metrics.widthPixels;
        double height = metrics.heightPixels;
        // A zero dimension leaves the ratio meaningless, so it counts as not near-square. Example:
        // 1800x2000 px gives 2000/1800 ≈ 1.11, inside (0.5, 1.5), so true; a 1080x2400 screen
        // gives ≈ 2.22, so false.
        if (width == 0 || height == 0) {
            return false;
        }
        double ratio = height / width;
        return ratio > ASPECT_MIN_RATIO && ratio < ASPECT_MAX_RATIO;
    }

    /**
     * 获取屏幕宽度
     */
    public static double getScreenWidth(Activity activity) {
        // Returns 0 for a dead or null activity; getDesignWidth then raises that to
        // MIN_DESIGN_WIDTH.
        if (!isActivityAlive(activity)) {
            return 0;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * 判断Activity是否仍然存活（未销毁且未结束）
     */
    public static boolean isActivityAlive(Activity activity) {
        // Null is checked first so the two state calls are never made on a missing activity.
        return activity != null && !activity.isDestroyed() && !activity.isFinishing();
    }

    public static boolean isHonorFoldable(String brand, String model) {
        // Same two-step rule as isHuaweiFoldable: the brand must match, and then either the
        // foldable feature or a listed model is enough.
        if (HONOR_BRAND.equalsIgnoreCase(brand)
                && AppContextHolder.getAppContext().getPackageManager()
                .hasSystemFeature(DeviceStrings.FEATURE_HONOR_FOLDABLE)) {
            return true;
        }
        if (HONOR_BRAND.equalsIgnoreCase(brand)) {
            for (String foldableModel : HONOR_FOLDABLE_MODELS) {
                if (foldableModel.equalsIgnoreCase(model)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取自适应折叠屏的宽度
     */
    public static int getDesignWidth(Activity activity) {
        double width = getScreenWidth(activity);
        // Unlike computeAdjustedWidth, the scale is applied whatever the aspect ratio. Example:
        // width 2200 gives 1144, below 1148, so 1148 is returned; width 2400 gives 1248, truncated
        // to int.
        double adjustedWidth = width * SCALE_FACTOR;
        return adjustedWidth < MIN_DESIGN_WIDTH ? MIN_DESIGN_WIDTH : (int) adjustedWidth;
    }

    /**
     * 计算保证比例的宽度
     *
     * @param widthPx  宽 像素值
     * @param heightPx 高 象素值
     */
    public static int computeAdjustedWidth(int widthPx, int heightPx) {
        // 最小宽度
        if (widthPx == 0) {
            // A zero width returns the minimum at once, before the height/width division is
            // reached.
            return MIN_DESIGN_WIDTH;
        }
        // 高宽比例小于此比例时，按比例缩小宽度
        float maxScale = 1.5f;
        float nWidth = (float) widthPx;

        // The division is in float because nWidth is a float. Only screens with height/width under
        // 1.5 are scaled: 2200x2480 gives 1.127, so the width becomes 1144 and is raised to 1148;
        // 1080x2400 gives 2.22, stays 1080 and is still raised to 1148.
        if ((heightPx / nWidth) < maxScale) {
            nWidth = nWidth * SCALE_FACTOR;
        }
        return (nWidth < MIN_DESIGN_WIDTH) ? MIN_DESIGN_WIDTH : (int) nWidth;
    }

}
