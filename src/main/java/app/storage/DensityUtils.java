/*
 * Converts between dp, sp and pixels using the display metrics of a Context's resources. Each
 * method first lets an installed interceptor supply the result. Next it returns 0 when the context
 * or its resources are null. Otherwise it scales by density for dp or by scaledDensity for sp, and
 * the integer conversions round by adding 0.5 before truncating.
 */
package app.storage;

import android.content.Context;
import android.util.DisplayMetrics;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 屏幕密度相关工具类
 */
public class DensityUtils {
    /**
     * Interceptor slot; a non-null result from it is returned unchanged by the conversion methods.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DensityUtils() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    /**
     * 获取屏幕密度系数
     *
     * @param context 上下文
     * @return 密度系数，获取失败时返回 0
     */
    public static float getDensity(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, context);
            if (result != null) {
                return result.floatValue;
            }
        }
        // A null Resources yields 0 rather than an exception, so 0 doubles as the failure value.
        if (context == null || context.getResources() == null) {
            return 0F;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // density is the dp-to-pixel factor, e.g. 2.0 on a 320 dpi screen and 3.0 on a 480 dpi
        // one.
        return dm.density;
    }


    /**
     * dp 转 px
     *
     * @param context 上下文
     * @param dipValue dp 值
     * @return 像素值，获取失败时返回 0
     */
    public static int dipToPx(Context context, float dipValue) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLF(65538, null, context, dipValue);
            if (result != null) {
                return result.intValue;
            }
        }
        if (context == null || context.getResources() == null) {
            return 0;
        }
        float scale = context.getResources()
                .getDisplayMetrics().density;
        // Adding 0.5 and casting rounds to the nearest pixel for positive values: 10 dp at density
        // 2.75 is 27.5 + 0.5 = 28 px. For negative values the cast truncates toward zero, so -10
        // dp gives -27.
        return (int) (dipValue * scale + 0.5f);

    }


    /**
     * px 转 dp
     *
     * @param context 上下文
     * @param pxValue 像素值
     * @return dp 值，获取失败时返回 0
     */
    public static int pxToDip(Context context, float pxValue) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLF(65539, null, context, pxValue);
            if (result != null) {
                return result.intValue;
            }
        }
        if (context == null || context.getResources() == null) {
            return 0;
        }
        float scale = context.getResources()
                .getDisplayMetrics().density;
        // Dividing by density: 100 px at density 3.0 is 33.33 + 0.5, which casts to 33 dp.
        return (int) (pxValue / scale + 0.5f);

    }

    /**
     * px 转 sp
     *
     * @param context 上下文
     * @param pxValue 像素值
     * @return sp 值，获取失败时返回 0
     */
    public static int pxToSp(Context context, float pxValue) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLF(65540, null, context, pxValue);
            if (result != null) {
                return result.intValue;
            }
        }
        if (context == null || context.getResources() == null) {
            return 0;
        }
        // scaledDensity includes the user's font-size setting, so sp results differ from dp
        // results when text is scaled.
        final float fontScale = context.getResources()
                .getDisplayMetrics().scaledDensity;
        // e.g. 42 px at scaledDensity 3.5 is 12 + 0.5, which casts to 12 sp.
        return (int) (pxValue / fontScale + 0.5f);
    }


    /**
     * sp 转 px
     *
     * @param context 上下文
     * @param spValue sp 值
     * @return 像素值，获取失败时返回 0
     */
    public static int spToPx(Context context, float spValue) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLF(65541, null, context, spValue);
            if (result != null) {
                return result.intValue;
            }
        }
        if (context == null || context.getResources() == null) {
            return 0;
        }
        final float fontScale = context.getResources()
                .getDisplayMetrics().scaledDensity;
        // e.g. 14 sp at scaledDensity 3.3 is 46.2 + 0.5, which casts to 46 px.
        return (int) (spValue * fontScale + 0.5f);
    }
}
